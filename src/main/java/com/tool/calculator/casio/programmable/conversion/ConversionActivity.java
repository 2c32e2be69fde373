/*
 * Shows the category home list in one container and a results list for unit search. Each change in
 * the action-bar search view filters every unit of every category. Tapping a result opens that
 * unit's category through UnitConverterLauncher, with the home fragment as the caller, so the
 * converter's result comes back to that fragment. finishHost lets the home list close this screen.
 */
package com.tool.calculator.casio.programmable.conversion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import app.ads.BaseActivity;

import com.tool.calculator.casio.programmable.HostActivity;
import com.tool.calculator.casio.programmable.R;

import java.util.ArrayList;
import java.util.Locale;

import app.core.ui.ConverterFragment;
import app.core.ui.UnitRepository;
import app.matrix.ExpressionList;
import app.search.ResultClickListener;
import app.search.SearchResultsAdapter;
import app.search2.AbstractSearcher;
import app.units.Category;
import app.units.ConversionUnit;

/**
 * The unit converter: the home list of categories (app.core.ui.ConverterFragment) with a unit
 * search in the action bar.
 */
public class ConversionActivity extends BaseActivity implements HostActivity, ResultClickListener {
    /**
     * The calculator's expression, set by app.ui.converter.ConversionFragment before it opens this
     * screen.
     */
    public static ExpressionList expression;

    private ConverterFragment converterFragment;
    private RecyclerView searchResults;
    private SearchResultsAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Looked up by tag first, so that after recreation the restored fragment is reused rather
        // than a second one added; the tag must match the one used in the transaction below.
        converterFragment = (ConverterFragment) getSupportFragmentManager().findFragmentByTag("ConverterFragment");
        if (converterFragment == null) {
            converterFragment = ConverterFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_converter, converterFragment, "ConverterFragment").commit();
        }
        searchResults = (RecyclerView) findViewById(R.id.search_results);
        searchResults.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; search fills it and switches the list's visibility.
        searchAdapter = new SearchResultsAdapter(this, new ArrayList<ConversionUnit>(), null);
        searchAdapter.setListener(this);
        searchResults.setAdapter(searchAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unit_search, menu);
        MenuItem item = menu.findItem(R.id.action_search_units);
        SearchView searchView = (SearchView) item.getActionView();
        // Submit and every text change run the same search, so the results follow each keystroke.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                search(newText);
                return true;
            }
        });
        return true;
    }

    /**
     * Lists the units of every category whose name or symbol contains the text, ignoring case; an
     * empty text hides the results.
     */
    public void search(String text) {
        if (text == null || text.trim().isEmpty()) {
            searchResults.setVisibility(View.GONE);
            return;
        }
        ArrayList<ConversionUnit> units = new ArrayList<>();
        // The unit list is rebuilt from the repository on every call, so it reflects whatever
        // categories the repository holds at that moment.
        for (Category category : UnitRepository.getInstance(this).getUnits()) {
            units.addAll(category.getConversionUnitList());
        }
        AbstractSearcher<ConversionUnit> searcher = new AbstractSearcher<ConversionUnit>(units) {
            @Override
            public boolean matches(ConversionUnit unit, String[] keys) {
                // Name and symbol are lowered with the default locale, as the keys are, so the
                // comparison ignores case.
                String name = unit.getLocalizedName(ConversionActivity.this).toLowerCase(Locale.getDefault());
                String symbol = unit.getSymbol(ConversionActivity.this).toLowerCase(Locale.getDefault());
                // Every key must appear in the name or in the symbol. For "cubic met" the keys are
                // "cubic" and "met": a unit named "Cubic meter" matches, and one named "Meter"
                // does not.
                for (String key : keys) {
                    if (!name.contains(key) && !symbol.contains(key)) {
                        return false;
                    }
                }
                return true;
            }
        };
        // The adapter gets the trimmed text as typed, while the searcher gets it lowered and split
        // on runs of whitespace.
        String query = text.trim();
        searchAdapter.setSearchText(query);
        searchAdapter.setUnits(new ArrayList<>(searcher.search(query.toLowerCase(Locale.getDefault()).split("\\s+"))));
        searchResults.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the tapped unit's category with that unit as the source.
     */
    @Override
    public void onResultClick(ConversionUnit unit) {
        // The target is null and ConverterConstants.defaultMode is null, so the converter starts
        // with an empty input and its own choice of target unit.
        UnitConverterLauncher.launch(converterFragment, unit.getCategory().getCode(), unit.getCode(), null,
                ConverterConstants.defaultMode);
    }

    @Override
    public void finishHost() {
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
