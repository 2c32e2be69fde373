package app.units2.dimension;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ReadOnlyBufferException;

public class DimensionMath{

	/**
	 * Both multiplications run first and stay exact; only the two divisions round to 30 places
	 * with HALF_UP, so rounding from the first division carries into the second.
	 */
	public static BigDecimal convert(BigDecimal from,
			DimensionConverter fromUnit,
			DimensionConverter toUnit) {

		BigDecimal result = from;
		// Identity is by reference, so two distinct instances of one class still go through all
		// four steps.
		if (fromUnit != toUnit) {
			// multiply by rate C
			result = result.multiply(fromUnit.getRateC());

			// multiply by rate D
			result = result.multiply(toUnit.getRateD());

			// divide by rate A
			result = result.divide(fromUnit.getRateA(),
					30, RoundingMode.HALF_UP);
			// divide by rate B
			result = result.divide(toUnit.getRateB(),
					30, RoundingMode.HALF_UP);
		}

		// any zero result, whatever its scale, becomes plain zero
		result = BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;

		return result;
	}
	private BigInteger createBigInteger() {
		return null;
	}
	protected ReadOnlyBufferException error;
	public Runtime getRuntime() {
		return null;
	}
	public StringBuilder createBuilder() {
		return null;
	}
	}
