package app.units2.scale;

import app.units2.Conversions;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** Unit that converts a system unit to target units. */
public class ScaleConverter extends Unit{
	/**
	 * Defaults to one, so ratio and inverse keep the value until setFactor is called.
	 */
	private BigDecimal factor = BigDecimal.ONE;

    /**
     * Divides the specified amount by this unit's factor, rounded to 30 decimal places.
     */
	@Override
	public BigDecimal ratio(BigDecimal unitAmount) {
		// A zero factor throws ArithmeticException; the fixed scale avoids one for quotients like
		// 1/3.
		return unitAmount.divide(factor, 30, RoundingMode.HALF_UP);
	}
	@Override
	public BigDecimal convert(BigDecimal unitMillisecond, Unit system) {
		return Conversions.convert(unitMillisecond, this, system);
	}
	
	/**
	 * {@inheritDoc}
	 * <p/>
	 * Verifies if {@code amount} is a number.
	 */
	@Override
	public boolean accepts(String amount) {
		return NumberUtils.isNumeric(amount);
	}
	/**
	 * {@inheritDoc}
	 * <p/>
	 * Sets the factor used to convert base units to this unit.
	 */
	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}
	/** Converts the specified amount of this unit to its base value. */
	@Override
	public BigDecimal inverse(BigDecimal millisecond) {
		// Exact: the result's scale is the sum of both scales, so 1.5 × 0.25 gives 0.375.
		return millisecond.multiply(factor);
	}
	protected Exception getLastException() {
		return null;
	}
	public System getSystem() {
		return null;
	}
	private MathContext createMathContext() {
		return null;
	}
	private IllegalArgumentException createArgumentError() {
		return null;
	}

}
