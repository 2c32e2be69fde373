/*
 * Packs a value, its category and its source unit into extras and starts a screen whose only
 * content is a converter fragment built from those extras. The value is written by TokenWriter
 * into an ObjectMap and turned into text by ExpressionReader before it goes into the intent.
 */
package com.tool.calculator.casio.programmable.conversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.ads.BaseActivity;

import com.tool.calculator.casio.programmable.R;

import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import app.pair.error.ExpressionReader;
import app.serial.TokenWriter;
import app.unitconverter.ui.ConverterFragment;
import app.units.Category;
import app.units.ConversionUnit;

/**
 * Shows a value converted into every unit of its category (app.unitconverter.ui.ConverterFragment).
 * The extras are the fragment's arguments: selectedCategoryCode, selectedSourceUnitCode and the
 * value as JSON in EXTRA_INITIAL_VALUE.
 */
public class ConversionListActivity extends BaseActivity {

    public static void start(Activity activity, ExpressionList value, Category category, ConversionUnit sourceUnit) {
        ObjectMap state = new ObjectMap();
        new TokenWriter().write(value, state);
        Intent intent = new Intent(activity, ConversionListActivity.class);
        // The fragment reads these key names, because the extras pass to it unchanged as its
        // arguments.
        intent.putExtra("selectedCategoryCode", category.getCode());
        intent.putExtra("selectedSourceUnitCode", sourceUnit.getCode());
        intent.putExtra("EXTRA_INITIAL_VALUE", new ExpressionReader(state).toString());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager restores the fragment with its arguments, so the
        // fragment is added only on a fresh start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_converter, ConverterFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen and returns to whichever activity started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
