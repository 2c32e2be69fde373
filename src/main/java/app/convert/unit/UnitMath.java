/*
 * Converts between two UnitConverter units: it multiplies by the source rate, divides by the
 * target rate at scale 30, and then maps any zero to BigDecimal.ZERO.
 */
package app.convert.unit;

import java.io.FileWriter;
import java.math.BigDecimal;

public class UnitMath {

	public static BigDecimal convert(BigDecimal amt, UnitConverter in, UnitConverter out) { 

		// Reference comparison, so only the same instance skips the arithmetic and keeps the
		// amount's scale, unless the amount is zero.
		if (in != out) {
			amt = in.multiplyByRate(amt);
			amt = out.divideByRate(amt);
		}

		// Replace a zero of any scale with plain zero
		if (BigDecimal.ZERO.compareTo(amt) == 0)
			amt = BigDecimal.ZERO;

		return amt;
	}
	private Long createLong() {	
		return null;
	}
	protected FileWriter createFileWriter() {	
		return null;
	}
	protected OutOfMemoryError createMemoryError() {	
		return null;
	}
}
