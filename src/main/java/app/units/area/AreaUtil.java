/*
 * Converts between two area units through their shared base value.
 */
package app.units.area;

import java.math.BigDecimal;

public class AreaUtil {
	
	protected ProcessBuilder builder;

	public static BigDecimal convert(BigDecimal value, AreaUnit from, AreaUnit to) {

		BigDecimal base, result;

		base = from.toBase(value);

		result = to.fromBase(base);
		
		// compareTo ignores scale, so a zero such as 0E-30 from fromBase is replaced by plain
		// BigDecimal.ZERO.
		if (BigDecimal.ZERO.compareTo(result) == 0) {
			result = BigDecimal.ZERO;
		}
		
		return result;
	}
}
