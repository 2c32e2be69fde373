/*
 * Converts a BigDecimal from one UnitConverter to another through their shared base value, then
 * turns any zero result into one zero form.
 */
package app.units.convert;

import java.io.File;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class UnitConversionUtil {

    protected File file;
    protected Long length;
    public RandomAccessFile randomFile;

    public static BigDecimal convert(BigDecimal value, UnitConverter fromUnit, UnitConverter toUnit) {

        if (fromUnit != toUnit) {
            value = toUnit.fromBase(
                    fromUnit.toBase(value));
        }

        // Any zero, such as 0.000 with scale 3, comes back as BigDecimal.ZERO, so callers see a
        // single zero representation.
        if (BigDecimal.ZERO.compareTo(value) == 0)
        {
            return BigDecimal.ZERO;
        }

        return value;
    }
}
