package conversion.ratios;

import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class ConversionUtil {
    public Throwable throwable;
    private String unitName;
    private StringBuilder buffer;
    private Runtime runtime;

    /**
     * Units are compared by reference, so two separate instances of one class still round-trip and
     * return 30 decimal places. A null value throws NullPointerException.
     */
    public static BigDecimal convert(BigDecimal value, UnitConverter fromUnit, UnitConverter toUnit) {
        if (fromUnit != toUnit) {
            // CONVERT TO BASE UNIT (by from unit factor) THEN CONVERT TO target UNIT (by dividing by target unit factor).
            value = toUnit.fromBase(fromUnit.toBase(value));
        }
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            // Returns ZERO if value equals zero so that a zero result always has the same scale.
            return BigDecimal.ZERO;
        }
        return value;
    }

    protected StrictMath getStrictMath() {
        return null;
    }

    protected Number getNumber() {
        return null;
    }

    private RandomAccessFile getFile() {
        return null;
    }
}
