package com.tool.calculator.casio.programmable.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.cache.HistoryEntry;
import app.cache.JsonHistoryStore;
import app.core.ui.UnitRepository;
import app.formula.MathEvaluator;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.unit.history.UnitConverterHistoryEntry;
import app.units.Category;
import app.units.ConversionUnit;
import calc.mode.ModeRegistry;

/**
 * The unit converter's history, newest first. Picking an entry returns it (as JSON, the form the
 * history files hold) for readEntry.
 */
public class HistoryActivity extends AppCompatActivity {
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

        final List<HistoryEntry> entries = new ArrayList<>(
                new JsonHistoryStore(this, ModeRegistry.unitConverterMode).getEntries());
        Collections.reverse(entries);
        List<String> labels = new ArrayList<>();
        for (HistoryEntry entry : entries) {
            labels.add(describe(entry));
        }

        if (labels.isEmpty()) {
            TextView emptyView = new TextView(this);
            emptyView.setText(R.string.no_history);
            setContentView(emptyView);
            return;
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ObjectMap objectMap = new ObjectMap();
                entries.get(position).writeTo(objectMap);
                Intent data = new Intent();
                data.putExtra(EXTRA_HISTORY_ENTRY, new ExpressionReader(objectMap).toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        setContentView(listView);
    }

    /**
     * "Length: 1 mi → 1.609344 km" for a converter entry; the input and result for any other.
     */
    private String describe(HistoryEntry entry) {
        String output = entry.getOutput() != null ? MathEvaluator.toText(entry.getOutput()) : "";
        if (entry instanceof UnitConverterHistoryEntry) {
            UnitConverterHistoryEntry unitEntry = (UnitConverterHistoryEntry) entry;
            Category category = UnitRepository.getInstance(this).findUnit(unitEntry.createCharSequence());
            if (category != null) {
                ConversionUnit source = category.findUnit(unitEntry.getSourceUnitCode());
                ConversionUnit target = category.findUnit(unitEntry.getTargetUnitCode());
                if (source != null && target != null && unitEntry.getSourceValue() != null) {
                    return getString(category.getSolutionLength()) + ": "
                            + MathEvaluator.toText(unitEntry.getSourceValue()) + " " + source.getSymbol(this)
                            + getString(R.string.history_to) + output + " " + target.getSymbol(this);
                }
            }
        }
        String input = entry.getInput() != null ? MathEvaluator.toText(entry.getInput()) : "";
        return input + " = " + output;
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
