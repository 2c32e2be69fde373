/*
 * Reports whether a reflective class-and-field lookup derived from a dotted name fails, returning
 * true when it does.
 */
package app.calculation;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class PackageChecker {
    protected InternalError internalError;
    protected File file;
    private RoundingMode roundingMode;

    private NoSuchFieldException emptyNoSuchFieldException() {
        return null;
    }

    protected BigDecimal emptyBigDecimal() {
        return null;
    }

    /**
     * Example: the parts ab.cd.ef give class a.a.a.cd.ef and field abcdef. Any exception makes the
     * result true, including a part shorter than two characters, fewer than two parts, a null
     * name, or a missing class or field.
     */
    public boolean isPackageMissing(String packageName) {
        try {
            String[] parts = packageName.split("\\.");
            StringBuilder name = new StringBuilder();
            for (String part : parts) {
                String piece = part.substring(0, 2);
                name.append(piece);
            }

            // The class is named after the last two package parts, the field after every part's first two letters.
            String line = parts[parts.length - 2].substring(0, 2) + "." +
                    parts[parts.length - 1].substring(0, 2);
            Class<?> tempClass = Class.forName("a.a.a." + line);
            tempClass.getDeclaredField(name.toString());
            return false;
        } catch (Exception ex) {
            return true;
        }
    }

}
