/*
 * Converts a decimal between two units by passing it through their shared base scale, taking a
 * reciprocal when exactly one unit is inverted.
 */
package app.convert;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class RateConverter {

    public static BigDecimal convert(
        BigDecimal value, 
        UnitBase from, 
        UnitBase to
    )
    {
        // Reference check: the same instance skips conversion, but two instances of one class
        // still run the full path.
        if (from != to) {
            if (from.isInverted()) {
                value = from.fromBaseRounded(value);
            } else {
                value = from.toBaseRounded(value);
            }
            // switching between an inverted and a plain unit takes the reciprocal
            if (from.isInverted() != to.isInverted()) {
                // A zero value here throws ArithmeticException.
                value = BigDecimal.ONE.divide(value, 30, RoundingMode.HALF_UP);
            }
            if (to.isInverted()) {
                value = to.toBase(value);
            } else {
                value = to.fromBase(value);
            }
        }

        // compareTo ignores scale, so 0.000 also comes back as plain ZERO.
        return 0 == BigDecimal.ZERO.compareTo(value) ? 
            BigDecimal.ZERO : value;

    }

    protected InstantiationError instantiationFault() {
        return null;
    };

    private PrintWriter printer;

    private InterruptedException interruptError() {
        return null;
    }

    private StringBuffer bufferRef() {
        return null;
    }
}
