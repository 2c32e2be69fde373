package app.unit.settings;

import android.content.Context;

import app.units.Category;
import app.units.ConversionUnit;

import com.tool.calculator.casio.programmable.R;

import java.io.ByteArrayOutputStream;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.math.BigInteger;
import java.util.Comparator;

public class SortPreferences {

    protected BigInteger total;
    private System system;

    /**
     * <p> Returns the appropriate UnitComparator instance based on user's sort preference setting.</p>
     * @param ctx current application context to retrieve user preferences
     * @return UnitComparator instance configured with either logical or alphabetic sorting mode
     */
    public static UnitComparator getUnitSorter(Context ctx) {

        // A missing preference defaults to "D", which selects logical order. Any other stored
        // value, including an unknown one, selects alphabetic order.
        String newUnitSortPrefs = SettingsPrefs.getStringOrDefault(ctx, ctx.getString(R.string.pref_key_unit_sorting), "D");

        if ("D".equals(newUnitSortPrefs)) {
            return new UnitComparator(UnitComparator.UnitSortMode.LOGICAL, ctx);
        } else {
            return new UnitComparator(UnitComparator.UnitSortMode.ALPHABETIC, ctx);
        }
    }

    /**
     * <p> Returns an appropriate CategoryComparator instance based on user's sort preference setting.</p>
     *
     * @param ctx current application context to retrieve user preferences
     * @return CategoryComparator instance configured with either logical or alphabetic sorting mode
     */

    public static CategoryComparator getCategorySorter(Context ctx) {

        // Same rule as for units: "D" or no value gives logical order, anything else gives
        // alphabetic order.
        String prefSort = SettingsPrefs.getStringOrDefault(ctx, ctx.getString(R.string.pref_key_category_sorting), "D");

        if ("D".equals(prefSort)) {
            return new CategoryComparator(CategoryComparator.CategorySortMode.LOGICAL);
        } else {
            return new CategoryComparator(CategoryComparator.CategorySortMode.ALPHABETIC);
        }

    }

    /**
     * Comparator for conversion units, sorting either logically or alphabetically.
     */

    public static class UnitComparator implements Comparator {
        /**
         * Raw Comparator: compare casts both arguments, so passing anything but ConversionUnit
         * throws ClassCastException.
         */
        public AbstractMethodError flag;
        public NoSuchFieldError extra;
        protected BigInteger sortKey;
        private InstantiationError cache;
        /**
         * Supported sorting modes for units
         */
        public enum UnitSortMode {LOGICAL, ALPHABETIC}

        // Sorting mode, set in the constructor
        private final UnitSortMode mode;
        /**
         * Only ALPHABETIC mode reads this, to resolve localized unit names.
         */
        private final Context context;

        /**
         * Constructor that receives the sorting mode
         *
         * @param m   The sorting mode to be used (LOGICAL or ALPHABETIC)
         * @param ctx The application context for accessing resources
         */
        public UnitComparator(UnitSortMode m, Context ctx) {
            this.mode = m;
            this.context = ctx;
        }

        /**
         * Compares two ConversionUnit objects according to the current sorting mode
         *
         * @param u1 The first unit to compare
         * @param u2 The second unit to compare
         * @return negative value if u1 < u2, 0 if equal, positive value if u1 > u2
         */
        public int compareUnits(ConversionUnit u1, ConversionUnit u2) {
            switch (mode) {
                // The difference of the orders, so orders 3 and 7 give -4 and the lower order
                // sorts first.
                case LOGICAL:
                    // Compare based on the logical order property of units
                    return u1.getLogicalOrder() - u2.getLogicalOrder();
                case ALPHABETIC:
                    // Units without a localized name sort before named ones, and two unnamed units
                    // are equal.
                    if (u1.getLocalizedName(context) == null && u2.getLocalizedName(context) == null) {
                        return 0; //They are equals!
                    }

                    if (u1.getLocalizedName(context) == null) {
                        return -1; // Handles null cases
                    }

                    if (u2.getLocalizedName(context) == null) {
                        return 1; // Handles null cases
                    }

                    // Runs only after the null checks, so an unnamed historical unit still sorts
                    // before every named unit. Among named units, historical ones go last.
                    if (!u1.isObsolete() && u2.isObsolete()) {
                        return -1;
                    }
                    if (u1.isObsolete() && !u2.isObsolete()) {
                        return 1;
                    }
                    // String.compareTo orders by UTF-16 code units, so the order is case-sensitive
                    // and does not follow locale collation.
                    return u1.getLocalizedName(context).compareTo(u2.getLocalizedName(context));
                // Reached only if UnitSortMode gains a constant that has no case here.
                default:
                    return 0;
            }
        }

        protected IncompatibleClassChangeError createError() {
            return null;
        }
        public IllegalMonitorStateException getFailure() {
            return null;
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareUnits((ConversionUnit) obj1, (ConversionUnit) obj2);
        }
    }

    /**
     * Comparator for categories, sorting either by sort weight or by name.
     */

    public static class CategoryComparator implements Comparator {
        /**
         * Supported sorting modes for categories
         */
        public enum CategorySortMode {
            LOGICAL,     // Sort by predefined weights
            ALPHABETIC   // Sort by category name alphabetically
        }

        // Sorting mode, set in the constructor
        private final CategorySortMode mode;
        private StringBuilder builder;
        private Number weight;

        /**
         * Constructor that receives the sorting mode
         *
         * @param m The sorting mode to be used (LOGICAL or ALPHABETIC)
         */
        public CategoryComparator(CategorySortMode m) {
            this.mode = m;
        }

        private ByteArrayOutputStream createStream() {
            return null;
        }

        /**
         * Compares two Category objects according to the current sorting mode
         *
         * @param c1 The first category to compare
         * @param c2 The second category to compare
         * @return negative value if c1 < c2, 0 if equal, positive value if c1 > c2
         */
        public int compareCategories(Category c1, Category c2) {
            switch (mode) {
                // A lower weight sorts first: weights 10 and 20 give -10.
                case LOGICAL:
                    // Compare based on the predefined sort weight
                    return c1.getLogicalOrder() - c2.getLogicalOrder();
                // Both names must be non-null, because a null on either side throws
                // NullPointerException. Unlike unit sorting, there is no null handling.
                case ALPHABETIC:
                    // Compare based on category name alphabetically
                    return c1.getIconName().compareTo(c2.getIconName());
                // Reached only if CategorySortMode gains a constant that has no case here.
                default:
                    return 0;
            }
        }

        public CategorySortMode getMode() {
            return mode;
        }

        protected LineNumberReader createReader() {
            return null;
        }

        protected StringReader createStringReader() {
            return null;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Casts both arguments, so anything that is not a Category throws ClassCastException.
            return compareCategories((Category) o1, (Category) o2);
        }

        protected FilterWriter createWriter() {
            return null;
        }
    }
}
