package app.units4;

import java.io.FileWriter;
import java.io.InputStream;
import java.math.BigDecimal;

/**
 * Convert from one Unit to another.
 *
 */
public class Converter {

	/**
	 * Units are compared by reference. Two distinct instances of the same class still go through
	 * base, and the result is rounded to scale 30.
	 */
	public static BigDecimal convert(BigDecimal i, Measure2 fromUnit, Measure2 targetUnit){
		if (fromUnit != targetUnit) {
			// convert input units to base units
			i = fromUnit.toBase(i);
			// convert base units to selected units
			i = targetUnit.fromBase(i);
		}
		// compareTo ignores scale, so 0.000 comes back as ZERO with scale 0.
		if (BigDecimal.ZERO.compareTo(i) == 0) return BigDecimal.ZERO;
		return i;
	}
    public InputStream openSource() {
        return null;
    }
    public FileWriter openSink() {
        return null;
    }
}
