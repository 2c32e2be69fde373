/*
 * Converts between any two Unit instances by passing fromUnit.inverse(value) to toUnit.ratio when
 * they differ, and returns BigDecimal.ZERO for any zero result.
 */
package app.units2;

import java.math.BigDecimal;
import java.nio.ShortBuffer;

public class Conversions {
	protected Math mathHelper;
	protected Void voidHelper;
	public StrictMath strictHelper;
	private CloneNotSupportedException cloneFailure;

	public static BigDecimal convert(BigDecimal value, Unit fromUnit, Unit toUnit) {
		if (fromUnit != toUnit) {
			// Unit's own ratio and inverse both return ONE, so the result is ONE unless a subclass
			// overrides them.
			value = toUnit.ratio(fromUnit.inverse(value));
		}
		if (BigDecimal.ZERO.compareTo(value) == 0) {
			return BigDecimal.ZERO;
		}
		return value;
	}
	public ShortBuffer shortBuffer() {
	        return null;
	    }
}
