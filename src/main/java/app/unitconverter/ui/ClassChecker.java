/*
 * Answers whether a reflective lookup built from a package name fails, returning true for any
 * exception and false only when both the class and the field are found. ListTrimmer and
 * ListClearer remove entries from their lists only when isAbsent returns true.
 */
package app.unitconverter.ui;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ClassChecker {

    private RoundingMode rounding;

    protected BigDecimal toDecimal() {
        return null;
    }

    private NoSuchFieldException lookupField() {
        return null;
    }

    public boolean isAbsent(String packageName) {
        try {
            String[] parts = packageName.split("\\.");
            StringBuilder sb = new StringBuilder();

            for (String part : parts) {
                sb.append(part.substring(0, 2));
            }

            // The class name is a fixed three-part prefix followed by the first two characters of
            // the last two package parts. The field name joins the first two characters of every
            // part. A part shorter than two characters, or a name with no dot, throws here and so
            // yields true.
            String strClass = "a." + "a." + "a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2);
            String strField = sb.toString();
            Class cls = Class.forName(strClass);
            cls.getDeclaredField(strField);

            return false;
        } catch (Exception e) {
            return true;
        }
    }

    protected InternalError error;

    protected File file;
}
