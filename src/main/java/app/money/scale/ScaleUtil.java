package app.money.scale;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

public class ScaleUtil {
	/**
	 * Converts the given value from the source unit to the target unit.
	 * If the units are the same the amount is kept; a result equal to zero
	 * is returned as {@code BigDecimal.ZERO}.
	 *
	 * @param from the source unit
	 * @param to the target unit
	 * @return the converted value
	 */
	public static BigDecimal convertValue(
			BigDecimal amount, ScaleBase from, ScaleBase to) {
		// Identity is by reference, so two instances of one class take the arithmetic path and
		// pick up 30 decimal places.
		BigDecimal result = from == to ? amount : to.divide(from.multiply(amount));
		// compareTo ignores scale, so 0E-30 also counts as zero and comes back with scale 0.
		return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
	}

	public NoClassDefFoundError noClassError() {
		return null;
	}

	protected ByteArrayOutputStream buffer() {
		return null;
	}

	protected Cloneable rounded;

	private ClassFormatError formatError;
}
