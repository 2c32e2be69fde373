/*
 * Builds one converter fragment from the launching intent. The category code and the unit codes go
 * to ConverterFragmentFactory, along with an initial value parsed back from its text form. The
 * factory keeps the fragment it made. The menu code asks the factory for that fragment to read the
 * current source and target units when it checks or toggles a favourite, creates a shortcut, or
 * sets menu items through MenuHelper.
 */
package com.tool.calculator.casio.programmable.conversion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import app.ads.BaseActivity;

import com.tool.calculator.casio.programmable.R;

import app.converter.favorites.FavoritesStore;
import app.core.ui.UnitRepository;
import app.currency.CurrencyConverter;
import app.matrix.ExpressionList;
import app.pair.error.ExpressionReader;
import app.serial.TokenParser;
import app.unit.converter.ConverterFragmentFactory;
import app.unit.converter.MenuHelper;
import app.unit.converter.ShortcutHelper;
import app.unit.converter.UnitConverterFragment;
import app.units.Category;

/**
 * Shows the converter of one category. It reads the extras selectedCategoryCode,
 * selectedSourceUnitCode, EXTRA_TARGET_UNIT_CODE and EXTRA_INITIAL_VALUE (JSON), and offers the
 * favourite, rate-refresh and disclaimer options.
 */
public class ConverterActivity extends BaseActivity {
    private final MenuHelper menuHelper = new MenuHelper();
    private ConverterFragmentFactory fragmentFactory;
    /**
     * Kept from the intent so that the favourite and shortcut actions use the same category the
     * fragment was built for.
     */
    private String categoryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_converter);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Runs on every create, before the fragment is built.
        CurrencyConverter.setCacheDirectory(this);

        Intent intent = getIntent();
        categoryCode = intent.getStringExtra("selectedCategoryCode");
        ExpressionList initialValue = null;
        String value = intent.getStringExtra("EXTRA_INITIAL_VALUE");
        // Reverses the encoding done by UnitConverterLauncher: ExpressionReader reads the text and
        // TokenParser parses it. If parsing throws, initialValue stays null and the converter
        // opens with an empty input.
        if (value != null) {
            try {
                initialValue = new TokenParser().parse(new ExpressionReader(value).read());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        fragmentFactory = new ConverterFragmentFactory(this);
        Fragment fragment = fragmentFactory.createConverterFragment(categoryCode,
                intent.getStringExtra("selectedSourceUnitCode"),
                intent.getStringExtra("EXTRA_TARGET_UNIT_CODE"), initialValue);
        // The factory returns null when it cannot build a converter from these codes; the screen
        // then closes without showing anything.
        if (fragment == null) {
            finish();
            return;
        }
        Category category = UnitRepository.getInstance(this).findUnit(categoryCode);
        // getSolutionLength gives a string resource id, the same category title that
        // FavoritesActivity shows in its labels.
        setTitle(category.getSolutionLength());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_converter, fragment, "UnitConverterFragment").commit();
    }

    public MenuHelper getMenuHelper() {
        return menuHelper;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unit_converter, menu);
        menuHelper.setMenu(menu);
        // The factory decides which items apply to the category it built; the favourite icon is
        // then set from the store.
        menuHelper.updateMenuFor(fragmentFactory);
        menuHelper.setFavoriteState(isFavorite());
        MenuHelper.tintMenuIcons(this, menu);
        return true;
    }

    private boolean isFavorite() {
        UnitConverterFragment fragment = fragmentFactory.getFragment();
        // With no fragment, or before both units are chosen, there is no pair to look up, so the
        // favourite icon shows as off.
        if (fragment == null || fragment.getSourceUnit() == null || fragment.getTargetUnit() == null) {
            return false;
        }
        return FavoritesStore.getInstance(this).containsFavorite(categoryCode,
                fragment.getSourceUnit().getCode(), fragment.getTargetUnit().getCode());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_add_favorites) {
            toggleFavorite();
            return true;
        } else if (id == R.id.action_create_shortcut) {
            UnitConverterFragment fragment = fragmentFactory.getFragment();
            ShortcutHelper.createShortcut(this, categoryCode, fragment.getSourceUnit(), fragment.getTargetUnit());
            return true;
        } else if (id == R.id.action_refresh_rates) {
            CurrencyConverter.refreshRates(this);
            return true;
        } else if (id == R.id.action_disclaimer) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.action_disclaimer)
                    .setMessage(R.string.currency_disclaimer)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleFavorite() {
        UnitConverterFragment fragment = fragmentFactory.getFragment();
        if (fragment == null || fragment.getSourceUnit() == null || fragment.getTargetUnit() == null) {
            return;
        }
        FavoritesStore store = FavoritesStore.getInstance(this);
        String sourceCode = fragment.getSourceUnit().getCode();
        String targetCode = fragment.getTargetUnit().getCode();
        // The store is queried again after the change, so the icon shows what was actually stored
        // rather than a flipped flag.
        if (store.containsFavorite(categoryCode, sourceCode, targetCode)) {
            store.removeFavorite(categoryCode, sourceCode, targetCode);
        } else {
            store.addFavorite(categoryCode, sourceCode, targetCode);
        }
        menuHelper.setFavoriteState(store.containsFavorite(categoryCode, sourceCode, targetCode));
    }
}
