/*
 * Converts between two RatioConverter units, choosing the numerator or the denominator path from
 * their flags, and returns any zero result as BigDecimal.ZERO.
 */
package app.units.ratio;

import java.math.BigDecimal;

public class RatioHelper {

    public static BigDecimal convert(BigDecimal value, RatioConverter fromUnit, RatioConverter toUnit) {

        if (fromUnit != toUnit) {
            // Both ends must be flagged to use numerators. If one side is unflagged, both go
            // through their denominators and any numerator is ignored.
            if (fromUnit.isFlagged() && toUnit.isFlagged()) {
                value = toUnit.fromBaseRatio(
                        fromUnit.toBaseRatio(value));
            } else {
                value = toUnit.fromBase(
                        fromUnit.toBase(value));
            }
        }

        if (BigDecimal.ZERO.compareTo(value) == 0)
        {
            return BigDecimal.ZERO;
        }

        return value;
    }

    private String name;
}
