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
            // Multiplies by the target factor first, so rounding happens only in the final divide.
            value = aUnit.scaleDown(bUnit.scaleUp(value));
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
