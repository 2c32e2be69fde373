package com.tool.calculator.casio.programmable.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;
import app.settings2.SettingsPagerAdapter;

import com.tool.calculator.casio.programmable.R;

/**
 * The settings screen: the pages of SettingsPagerAdapter under tabs. The extra "extra_page"
 * opens a page by its position. The result is kept in the intent (Intent.EXTRA_RETURN_RESULT), as
 * the reset page does, so that it outlives the recreation after a theme or font choice.
 */
public class SettingsActivity extends BaseActivity {
    public static final String EXTRA_PAGE = "extra_page";
    private static final int REQUEST_THEME = 1003;
    private static final int REQUEST_FONT = 1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.settings);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(SettingsPagerAdapter.create(this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        if (savedInstanceState == null) {
            viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_PAGE, 0));
        }
        setResult(getIntent().getIntExtra(Intent.EXTRA_RETURN_RESULT, RESULT_CANCELED));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_THEME || requestCode == REQUEST_FONT) && resultCode == RESULT_OK) {
            // The theme or font changed: the caller redraws, and this screen shows the new one.
            getIntent().putExtra(Intent.EXTRA_RETURN_RESULT, RESULT_OK);
            setResult(RESULT_OK);
            recreate();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
