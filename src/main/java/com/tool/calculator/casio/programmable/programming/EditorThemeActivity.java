package com.tool.calculator.casio.programmable.programming;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import app.ads.BaseActivity;
import app.calc.theme.ThemeHelper;

import com.jecelyin.editor.v2.EditorPreferences;
import com.soltavik.ide.editor.util.ThemeListFragment;
import com.soltavik.ide.editor.util.ThemeReader;
import com.soltavik.ide.editor.util.theme.EditorColors;
import com.tool.calculator.casio.programmable.R;

/**
 * The editor theme chooser (ThemeListFragment). Select stores the file of the theme under
 * EditorPreferences.KEY_THEME and finishes with RESULT_OK.
 */
public class EditorThemeActivity extends BaseActivity implements ThemeListFragment.ThemeAdapter.ThemeSelectListener {
    private static final String THEME_FOLDER = "themes/vscode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_theme);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new ThemeListFragment())
                    .commit();
        }
    }

    @Override
    public void onThemeSelected(EditorColors item) {
        try {
            for (String file : getAssets().list(THEME_FOLDER)) {
                if (item.equals(ThemeReader.read(this, file))) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit()
                            .putString(EditorPreferences.KEY_THEME, file).apply();
                    setResult(RESULT_OK);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
