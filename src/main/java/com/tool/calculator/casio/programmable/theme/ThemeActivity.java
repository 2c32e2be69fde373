package com.tool.calculator.casio.programmable.theme;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;
import app.calc.theme.ThemeOption;
import app.calc.theme.ThemePagerAdapter;

import com.soltavik.common.purchase.FeatureCheck;
import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

/**
 * The theme chooser: a preview page per theme. Select saves the theme shown and finishes with
 * RESULT_OK; a premium theme (ThemeHelper.isExtraTheme) needs the premium version.
 */
public class ThemeActivity extends BaseActivity implements ThemePagerAdapter.OnThemeSelectedListener {
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_theme);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        final ThemePagerAdapter adapter = new ThemePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        if (savedInstanceState == null) {
            int index = ThemeHelper.getSavedThemeIndex(this);
            if (index < adapter.getCount()) {
                viewPager.setCurrentItem(index);
            }
        }
        findViewById(R.id.btn_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewPager.getCurrentItem();
                if (ThemeHelper.isExtraTheme(position) && !FeatureCheck.isPremium(ThemeActivity.this)) {
                    UiUtils.showToast(ThemeActivity.this,
                            getString(R.string.feature_only_available_in_premium_version), Toast.LENGTH_SHORT);
                    return;
                }
                onThemeSelected(ThemeHelper.getThemes(ThemeActivity.this).get(position));
            }
        });
    }

    @Override
    public void onThemeSelected(ThemeOption option) {
        ThemeHelper.saveTheme(this, option.getLabel());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onReset() {
        onThemeSelected(ThemeHelper.getThemes(this).get(0));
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
