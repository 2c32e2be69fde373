package units.rate;

import java.io.FileReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;

/**
 * Helper class used by RateConverter.
 */
public class RateHelper {

    public static BigDecimal convertBetween(BigDecimal value, RateConverter aUnit, RateConverter bUnit) {
        if (aUnit != bUnit) {
            // Divides by the source factor first, so rounding precedes the multiply. With factor 3
            // on two distinct instances, 1 becomes 0.999… with thirty 9s.
            value = bUnit.scaleUp(aUnit.scaleDown(value));
        }
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public FileReader helperReader() {
        return null;
    }

    public Process helperProcess;

    public RoundingMode helperRounding() {
        return null;
    }

    protected BufferOverflowException helperOverflow() {
        return null;
    }
}
