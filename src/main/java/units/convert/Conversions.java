package units.convert;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Conversions provides a utility method for converting a value between two {@link UnitConverter}
 * units by way of their conversion factors.
 */
public class Conversions {

    public MathContext context;

    /**
     * Only the identical instance skips the arithmetic. Another instance of the same subclass
     * still goes through toBase and comes back with scale 30.
     */
    public static BigDecimal convert(BigDecimal value, UnitConverter from, UnitConverter to) {
        BigDecimal result = value;
        if (from != to) {
            result = to.toBase(from.fromBase(result));
        }
        // any zero result, whatever its scale, is returned as BigDecimal.ZERO
        return 0 == BigDecimal.ZERO.compareTo(result) ? BigDecimal.ZERO : result;
    }

    protected ClassCastException cache;

}
