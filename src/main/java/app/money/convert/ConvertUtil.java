/*
 * Holds the static routine behind ConvertBase.convert: multiply by the source factor, divide by
 * the target factor, then turn any zero result into ZERO.
 */
package app.money.convert;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class ConvertUtil {
	/** Converts amount to target unit's equivalent. */
	public static BigDecimal convertValue(
			BigDecimal amount, ConvertBase source, ConvertBase target) {
		// There is no same-unit shortcut, so converting 2.5 with factor 1000 to itself gives
		// 2500.0 and then 2.5 at scale 30.
		BigDecimal result = target.divide(source.multiply(amount));
		// compareTo ignores scale, so a zero such as 0E-30 from the 30-place division comes back
		// as plain ZERO with scale 0.
		return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
	}

	private ClassNotFoundException notFound() {
		return null;
	}

	public InstantiationError getError() {
		return null;
	}

	public Character getCharacter() {
		return null;
	}

	protected BufferUnderflowException underflow() {
		return null;
	}

	private InputStreamReader streamReader;

	private BigDecimal amount;

}
