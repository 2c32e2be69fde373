/*
 * Converts an area value between two AreaUnit instances as value × source factor ÷ target factor,
 * with the division rounded to 30 decimal places.
 */
package app.convert.area;

import java.io.NotSerializableException;
import java.math.BigDecimal;

public class AreaConverter {

    protected Process openProcess() {
        return null;
    }

    protected java.io.CharArrayReader readBuffer() {
        return null;
    }

    public NotSerializableException serialError;

    public static BigDecimal convert(BigDecimal value, AreaUnit from, AreaUnit to) {
        // convert via the shared base unit; a zero result is normalised to BigDecimal.ZERO
        if (from != to) {
            // The skip above compares references, so two separate instances of one unit class
            // still go through both steps.
            BigDecimal baseValue = from.scaleUp(value);
            value = to.scaleDown(baseValue);
        }
        // compareTo ignores scale, so a 0E-30 left by scaleDown comes back as plain 0 rather than
        // printing in exponent form.
        if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
        return value;
    }

}
