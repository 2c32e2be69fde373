/*
 * Shared string keys for intent extras and saved values in the converter screens. ShortcutHelper
 * writes the values of SELECTED_CATEGORY_CODE_KEY, SELECTED_SOURCE_UNIT_CODE_KEY and
 * TARGET_UNIT_CODE_EXTRA as literals, so changing a value here needs the same change there.
 * getLabel returns null.
 */
package app.unit.converter;

import java.io.InterruptedIOException;

public class IntentExtras {
    public static final String ACTIVITY_CLASS_NAME_EXTRA = "EXTRA_ACTIVITY_CLASS_NAME";
    public static final String FAVORITES_KEY = "favorites";
    public static final String HISTORY_KEY = "history";
    public static final String INITIAL_VALUE_EXTRA = "EXTRA_INITIAL_VALUE";
    public static final String SEARCH_QUERY_KEY = "searchQuery";
    public static final String SELECTED_CATEGORY_CODE_KEY = "selectedCategoryCode";
    public static final String SELECTED_SOURCE_UNIT_CODE_KEY = "selectedSourceUnitCode";
    public static final String TARGET_UNIT_CODE_EXTRA = "EXTRA_TARGET_UNIT_CODE";
    public static final String TOOL_EXTRA = "EXTRA_TOOL";
    private InterruptedIOException interruptError;

    public String getLabel() {
        return null;
    }
}
