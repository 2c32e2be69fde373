/*
 * Converts a value between two Converter units through base units: it multiplies by the source
 * unit's factor, then divides by the target unit's factor.
 */
package units.convert2;

import java.math.BigDecimal;

/**
 * Helper class used by Converter.
 */
public class ConversionHelper {

    public static BigDecimal convertBetween(BigDecimal value, Converter aUnit, Converter bUnit) {
        if (aUnit != bUnit) {
            value = bUnit.divideByFactor(aUnit.multiplyByFactor(value));
        }
        // A zero result of any scale, such as 0E-30 from the scale-30 divide, is returned as the
        // plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private NoSuchMethodException helperError;

    protected IllegalThreadStateException helperFailure() {
        return null;
    }
}
