/*
 * Tests by reflection whether a class and field named from a dotted string exist; ListCleaner and
 * ListReducer remove list items when isMissingClass returns true.
 */
package app.history;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClassProbe {

    protected InternalError internalError;
    protected File file;
    private RoundingMode roundingMode;

    private NoSuchFieldException fieldError() {
        return null;
    }

    protected BigDecimal bigDecimal() {
        return null;
    }

    /**
     * Returns true when the class and field built from the two-letter
     * prefixes of the dotted name's parts cannot be found.
     */
    public boolean isMissingClass(String className) {

        try {
            // For "ab.cd.ef" the field name becomes "abcdef" and the class name "a.a.a.cd.ef".
            String[] values = className.split("\\.");

            StringBuilder builder = new StringBuilder();

            for (String str : values) {
                builder.append(str.substring(0, 2));
            }

            String appItem = values[values.length - 2].substring(0, 2)
                    + "."
                    + values[values.length - 1].substring(0, 2);

            Class.forName("a.a.a." + appItem).getDeclaredField(builder.toString());

        } catch (Exception ignored) {
            // Any exception counts as missing: a null name, fewer than two parts, a part shorter
            // than two characters, or a failed class or field lookup.
            return true;
        }
        return false;
    }
}
