/*
 * Reads the stored favourite pairs, each a String array of category code, source unit code and
 * target unit code. It drops the pairs the repository no longer resolves and shows the rest as
 * labels. A tap sends the chosen pair back to the caller as the activity result.
 */
package com.tool.calculator.casio.programmable.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.BaseActivity;

import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.List;

import app.converter.favorites.FavoritesStore;
import app.core.ui.UnitRepository;
import app.units.Category;
import app.units.ConversionUnit;

/**
 * Lists the favourite unit pairs. Picking one returns its codes in selectedCategoryCode,
 * selectedSourceUnitCode and EXTRA_TARGET_UNIT_CODE, as app.core.ui.ConverterFragment reads them.
 */
public class FavoritesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ctg_favorites_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        UnitRepository repository = UnitRepository.getInstance(this);
        // favorites and labels are filled together, so a list position indexes both; a pair goes
        // into neither unless its category and both units resolve.
        final List<String[]> favorites = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Pairs whose category or units are no longer offered are not shown.
        for (String[] favorite : FavoritesStore.getInstance(this).getFavorites()) {
            Category category = repository.findUnit(favorite[0]);
            if (category == null) {
                continue;
            }
            ConversionUnit source = category.findUnit(favorite[1]);
            ConversionUnit target = category.findUnit(favorite[2]);
            if (source == null || target == null) {
                continue;
            }
            favorites.add(favorite);
            // A label is the category title, a colon, the source symbol, the favorites_to text and
            // the target symbol; a metres-to-feet pair gives the title, then ": m", then
            // favorites_to, then "ft".
            labels.add(getString(category.getSolutionLength()) + ": " + source.getSymbol(this)
                    + getString(R.string.favorites_to) + target.getSymbol(this));
        }

        ListView listView = new ListView(this);
        TextView emptyView = new TextView(this);
        emptyView.setText(R.string.no_favorites);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] favorite = favorites.get(position);
                Intent data = new Intent();
                data.putExtra("selectedCategoryCode", favorite[0]);
                data.putExtra("selectedSourceUnitCode", favorite[1]);
                data.putExtra("EXTRA_TARGET_UNIT_CODE", favorite[2]);
                // RESULT_OK carries the three codes; leaving by Up or Back sets no result.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // When no pair resolves, the text view replaces the list entirely, so the click listener
        // is never reached.
        setContentView(labels.isEmpty() ? emptyView : listView);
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
