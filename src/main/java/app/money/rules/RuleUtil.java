package app.money.rules;

import java.io.StringWriter;
import java.math.BigDecimal;

public class RuleUtil {

	/**
	 * Converts a value between units using their factors.
	 *
	 * @param from the source unit
	 * @param to the target unit
	 * @return the converted value, or {@code BigDecimal.ZERO} if it equals zero
	 */
	public static BigDecimal convertValue(
			BigDecimal amount, DecimalRule from, DecimalRule to) {
		// The same instance keeps the amount. Otherwise the result is amount × from factor ÷ to
		// factor: 2 from 10000 to 1 gives 20000 at scale 30.
		BigDecimal result = from == to ? amount : to.divide(from.multiply(amount));
		return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
	}

	protected StringWriter writer;

}
