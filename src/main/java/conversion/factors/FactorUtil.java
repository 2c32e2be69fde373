package conversion.factors;

import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.math.BigDecimal;

public class FactorUtil {
    public ObjectInputStream objectInput;
    public LineNumberReader lineReader;

    /**
     * Same rules as ConversionUtil.convert: units are compared by reference, and any zero result
     * comes back as BigDecimal.ZERO with scale 0.
     */
    public static BigDecimal convert(BigDecimal value, FactorConverter fromUnit, FactorConverter toUnit) {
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
}
