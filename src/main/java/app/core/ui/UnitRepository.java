/*
 * A process-wide holder of unit categories, built from the defaults and filtered by preferences,
 * with three lists rebuilt on every load. load runs a fixed pipeline: trim, localize, normalize
 * currency labels, then take alphabetic copies into sortedUnits. It then filters out disabled
 * units and unsupported currencies, sorts by the user's category order and marks group starts.
 * Last, it snapshots the list and sorts the units inside each category. The order matters: the
 * currency filter compares labels set by the upper-casing step, and the group marks need the final
 * category order. sortedUnits is copied before filtering, so it still holds categories later
 * removed from units.
 */
package app.core.ui;

import android.content.Context;

import app.core2.DefaultCategories;
import app.currency.CurrencyConverter;
import app.unit.converter.PrefKeys;
import app.unit.settings.SettingsPrefs;
import app.unit.settings.SortPreferences;
import app.units.Category;
import app.units.ConversionUnit;
import app.units.labels.LabeledUnit;

import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UnitRepository {
    private static final String CURRENCY_CATEGORY = "currency";

    private static UnitRepository instance;
    /**
     * The filtered list in the user's order. getUnits hands out this very list, so callers'
     * changes affect the repository.
     */
    private ArrayList<Category> units;
    private ArrayList<Category> sortedUnits;
    /**
     * A new list taken after group marking. It shares the category objects with units, so the unit
     * sorting that follows still reaches the categories it holds.
     */
    private ArrayList<Category> unitsSnapshot;
    private java.io.OutputStreamWriter writer;
    private CharBuffer buffer;
    private java.lang.IllegalAccessException accessError;
    protected java.lang.InstantiationError error;

    private UnitRepository(Context context) {
        load(context);
    }

    /**
     * Only the first caller's context is used for the initial load, and no context is kept.
     */
    public static synchronized UnitRepository getInstance(Context context) {
        if (UnitRepository.instance == null) {
            UnitRepository.instance = new UnitRepository(context);
        }
        return UnitRepository.instance;
    }

    /**
     * The next getInstance then builds and loads a fresh repository.
     */
    public static void reset() {
        UnitRepository.instance = null;
    }

    private void sortUnitsBy(Context context, List<Category> categories, SortPreferences.CategoryComparator comparator) {
        if (comparator == null) {
            comparator = SortPreferences.getCategorySorter(context);
        }
        java.util.Collections.sort(categories, comparator);
    }

    /**
     * After sorting, each unit's index in its category is stored through setPrecision. For example,
     * the third unit gets 2.
     */
    private void sortEach(Context context, List<Category> categories, SortPreferences.UnitComparator comparator) {
        // A null comparator falls back to the unit order saved in preferences. load reaches this
        // through sortItemsDefault.
        if (comparator == null) {
            comparator = SortPreferences.getUnitSorter(context);
        }
        for (Category category : categories) {
            java.util.Collections.sort(category.getConversionUnitList(), comparator);

            List<ConversionUnit> list = category.getConversionUnitList();
            int n = list.size();
            for (int i = 0; i < n; i++) {
                ConversionUnit unit = list.get(i);
                unit.setPrecision(i);
            }
        }
    }

    private void applyTo(Category category, ConversionUnit unit) {
        unit.setCategory(category);
    }

    private void localizeNames(Context context) {
        for (Category category : units) {
            // Resolves the two resource ids from the current locale's strings. Each unit also gets
            // a reference back to its category.
            category.setIconName(context.getResources().getString(category.getSolutionLength()));
            category.setSuffix(context.getResources().getString(category.getOrder()));

            for (ConversionUnit unit : category.getConversionUnitList()) {
                applyTo(category, unit);
            }
        }
    }

    private void trimUnits(String packageName) {
        List<Category> items = units;

        // The categories are trimmed first, then the units of each remaining category, all in
        // place. Nothing changes when the package-name check passes.
        new ListTrimmer<Category>(packageName, items).trimLarge();
        for (Category category : items) {
            new ListTrimmer<ConversionUnit>(packageName, category.getConversionUnitList()).trimSmall();
        }
    }

    private void hideRussianUnits(Context context) {
        // Runs before removeUnavailable, so any preference change made here is seen by that filter
        // in the same load.
        if (!java.util.Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            PrefKeys.clearPreference(context, "length", "russia_Dot");
            PrefKeys.clearPreference(context, "length", "russia_Line");
            PrefKeys.clearPreference(context, "length", "russia_Vershok");
            PrefKeys.clearPreference(context, "length", "russia_Span");
            PrefKeys.clearPreference(context, "length", "russia_Arshin");
            PrefKeys.clearPreference(context, "length", "russia_Sazhen");
            PrefKeys.clearPreference(context, "length", "russia_MakhovayaSazhen");
            PrefKeys.clearPreference(context, "length", "russia_KosayaSazhen");
            PrefKeys.clearPreference(context, "length", "russia_MezhevayaVerst");
            PrefKeys.clearPreference(context, "length", "russia_Verst");
        }
    }

    private void refreshCurrency() {
        upperCaseCurrencyCodes();
    }

    private void removeUnavailable(Context context) {
        // Uses explicit iterators so elements can be removed while looping. A plain for-each with
        // list removal would throw ConcurrentModificationException.
        for (java.util.Iterator<Category> iterator = units.iterator(); iterator.hasNext(); ) {

            Category category = iterator.next();
            for (java.util.Iterator<ConversionUnit> itemIterator = category.getConversionUnitList().iterator();
                 itemIterator.hasNext(); ) {

                ConversionUnit unit = itemIterator.next();
                String key = PrefKeys.getUnitKey(unit);
                // A unit with no stored setting defaults to enabled and is kept.
                boolean enabled = SettingsPrefs.getBoolean2(context, key, true);
                if (!enabled) {
                    itemIterator.remove();
                }
            }
            // A category left with no units is dropped from units but stays in sortedUnits.
            if (!category.hasUnits()) {
                iterator.remove();
            }
        }
    }

    private void snapshotUnits() {
        unitsSnapshot = new ArrayList<>(units);
    }

    private void removeUnsupportedCurrencies(Context context) {
        Category category = findUnit(CURRENCY_CATEGORY);
        // Does nothing when the currency category is missing, for example after removeUnavailable
        // dropped it.
        Set<String> currencyAvailable = CurrencyConverter.getCurrencyCodes(context);

        if (category != null) {
            for (java.util.Iterator<ConversionUnit> iterator = category.getConversionUnitList().iterator();
                 iterator.hasNext(); ) {
                ConversionUnit unit = iterator.next();

                // The label was set to the upper-cased code by refreshCurrency, so this must run
                // after it. Every currency unit must be a LabeledUnit or the cast throws.
                if (!currencyAvailable.contains(((LabeledUnit) unit.getConversionUnit()).getLabel())) {
                    iterator.remove();
                }
            }
        }
    }

    private void upperCaseCurrencyCodes() {
        Category category = findUnit(CURRENCY_CATEGORY);
        if (category != null) {
            // Locale.US keeps codes from locale-specific case rules, such as the Turkish dotted i.
            for (ConversionUnit unit : category.getConversionUnitList()) {
                ((LabeledUnit) unit.getConversionUnit()).setLabel(unit.getCode().toUpperCase(java.util.Locale.US));
            }
        }
    }

    private void buildSortedUnits(Context context) {
        // Copies come from units before any filtering, and the order is always alphabetic,
        // whatever the user's saved sort mode.
        sortedUnits = new ArrayList<>();
        for (Category category : units) {
            sortedUnits.add(category.copy());
        }
        sortUnitsBy(context, sortedUnits,
                new SortPreferences.CategoryComparator(SortPreferences.CategoryComparator.CategorySortMode.ALPHABETIC));
        sortEach(context, sortedUnits,
                new SortPreferences.UnitComparator(SortPreferences.UnitComparator.UnitSortMode.ALPHABETIC, context));
    }

    private java.lang.InstantiationError error() {
        return null;
    }

    private void markLogicalFirsts(Context context) {
        // Only the logical sort mode gets group headers; in any other mode every category ends up
        // inactive.
        boolean isLogicMode = SortPreferences.getCategorySorter(context).getMode() == SortPreferences.CategoryComparator.CategorySortMode.LOGICAL;
        Category prev = null;
        for (Category category : units) {
            category.setActive(false);
            if (!isLogicMode) {
                continue;
            }
            // Marks the first category of each run with the same getOrder value. Orders [5, 5, 7]
            // give active flags [true, false, true].
            if (prev == null || prev.getOrder() != category.getOrder()) {
                category.setActive(true);
            }
            prev = category;
        }
    }

    private void sortUnitsDefault(Context context) {
        sortUnitsBy(context, units, (SortPreferences.CategoryComparator) null);
    }

    private void sortItemsDefault(Context context) {
        sortEach(context, units, (SortPreferences.UnitComparator) null);
    }

    /**
     * A linear search that returns the first category with this code, or null. It only sees
     * categories that survived filtering.
     */
    public Category findUnit(String code) {
        for (Category category : units) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    /**
     * Searches the unfiltered alphabetic copies, so it can find categories that findUnit cannot.
     */
    public Category findSortedUnit(String code) {
        for (Category category : sortedUnits) {
            if (category.getCode().equals(code)) {
                return category;
            }
        }
        return null;
    }

    public List<Category> getUnits() {
        return units;
    }

    public void load(Context context) {
        units = DefaultCategories.createDefaults();

        trimUnits(context.getPackageName());
        localizeNames(context);
        refreshCurrency();
        buildSortedUnits(context);
        hideRussianUnits(context);
        removeUnavailable(context);
        removeUnsupportedCurrencies(context);

        sortUnitsDefault(context);
        markLogicalFirsts(context);

        snapshotUnits();

        sortItemsDefault(context);
    }

    public List<Category> getSortedUnits() {
        return sortedUnits;
    }

    List<Category> getSnapshot() {
        return unitsSnapshot;
    }

}
