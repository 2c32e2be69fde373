package com.tool.calculator.casio.programmable.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.ads.BaseActivity;

import com.tool.calculator.casio.programmable.R;

import app.cache.HistoryAdapter;
import app.cache.HistoryEntry;
import app.history.HistoryFragment;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.unit.history.UnitConverterHistoryEntry;
import calc.mode.ModeRegistry;

/**
 * The history of every mode (HistoryFragment), newest first. Editing an entry returns it (as JSON,
 * the form the history files hold) for readEntry.
 */
public class HistoryActivity extends BaseActivity implements HistoryAdapter.HistoryItemListener {
    private static final String EXTRA_HISTORY_ENTRY = "EXTRA_HISTORY_ENTRY";

    /**
     * The entry a result of this activity carries, or null when there is none.
     */
    public static HistoryEntry readEntry(Intent data) {
        String text = data != null ? data.getStringExtra(EXTRA_HISTORY_ENTRY) : null;
        if (text == null) {
            return null;
        }
        try {
            ObjectMap objectMap = new ExpressionReader(text).read();
            if (objectMap.hasKey("mode") && ModeRegistry.unitConverterMode.getKey().equals(objectMap.getString("mode"))) {
                return new UnitConverterHistoryEntry(objectMap);
            }
            return new HistoryEntry(objectMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ctg_history_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, HistoryFragment.newInstance(), HistoryFragment.TAG)
                    .commit();
        }
    }

    /**
     * An entry's edit button: the entry goes back to the screen that opened the history.
     */
    @Override
    public void onEdit(HistoryEntry entry) {
        ObjectMap objectMap = new ObjectMap();
        entry.writeTo(objectMap);
        Intent data = new Intent();
        data.putExtra(EXTRA_HISTORY_ENTRY, new ExpressionReader(objectMap).toString());
        setResult(RESULT_OK, data);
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
