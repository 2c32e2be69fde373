/*
 * Lists fonts in a RecyclerView and acts on two adapter callbacks. Choosing a font writes its name
 * to AppPreferences and closes the screen with RESULT_OK. Asking for a download only shows a
 * premium notice.
 */
package com.tool.calculator.casio.programmable.font;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;
import app.font.FontAdapter;
import app.settings2.AppPreferences;

import com.soltavik.common.utils.UiUtils;
import com.tool.calculator.casio.programmable.R;

/**
 * The font chooser: the fonts of FontAdapter, each with a sample. Select stores the font as the
 * display font and finishes with RESULT_OK; a premium font needs the premium version.
 */
public class FontActivity extends BaseActivity implements FontAdapter.FontSelectListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the theme is in effect when the layout is inflated.
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the action bar before getSupportActionBar is called, or that
        // call has no bar to return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.title_font);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FontAdapter adapter = new FontAdapter(this);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDownloadRequested() {
        // Nothing is downloaded, and the screen stays open.
        UiUtils.showToast(this, getString(R.string.feature_only_available_in_premium_version), Toast.LENGTH_SHORT);
    }

    @Override
    public void onFontSelected(String fontName) {
        new AppPreferences(this).setStoredValue(fontName);
        // The result carries no data, so the caller must read the stored font name from the
        // preferences itself.
        setResult(RESULT_OK);
        finish();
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
