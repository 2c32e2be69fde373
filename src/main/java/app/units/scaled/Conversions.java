package app.units.scaled;

import java.math.BigDecimal;

/**
 * Converts values between RateUnits by way of the base unit.
 */
public class Conversions {

	/**
	 * convert
	 * 
	 * A result equal to zero is returned as BigDecimal.ZERO.
	 * 
	 * @param i value to convert
	 * @param a unit of the value
	 * @param b target unit
	 * @return BigDecimal i expressed in b
	 * 
	 */
	public static BigDecimal convert(BigDecimal i, RateUnit a, RateUnit b) {
		// Units are compared by reference. The same instance skips arithmetic and keeps the
		// input's scale.
		if (a != b) {
			// convert input units to base units
			i = a.toBase(i);
			// convert base units to selected units
			i = b.fromBase(i);
		}
		// compareTo ignores scale, so 0.000 and 0E-30 both come back as ZERO with scale 0.
		if (BigDecimal.ZERO.compareTo(i) == 0)
			return BigDecimal.ZERO;
		return i;
	}
	protected String name() {
		return null;
	}


	private StringBuffer label() {
		return null;
	}
}
