/*
 * Converts a value from one unit system to another through their common base: fromUnit.toBase,
 * then toUnit.fromBase. The step is skipped when both arguments are the same instance.
 */
package app.units.system;

import java.math.BigDecimal;

public class ConversionUtils {
	public static BigDecimal convert(BigDecimal value, UnitSystem fromUnit, UnitSystem toUnit) {
		if (fromUnit != toUnit) {
			value = toUnit.fromBase(fromUnit.toBase(value));
		}
		// A zero result can carry a large scale, such as 30 decimals from fromBase, so it is
		// replaced by BigDecimal.ZERO at scale 0.
		if (BigDecimal.ZERO.compareTo(value) == 0) {
			return BigDecimal.ZERO;
		}
		return value;
	}

}
