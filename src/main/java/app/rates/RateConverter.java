package app.rates;

import app.units2.Unit;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Single-factor unit: ratio divides by the factor and inverse multiplies by it. The factor is one
 * until setFactor is called.
 */
public class RateConverter extends Unit {
    public ByteArrayInputStream buffer;
    private BigDecimal factor = BigDecimal.ONE;

    protected String label;
    @Override
    public BigDecimal ratio(BigDecimal input) {
        // Rounds to 30 decimals, HALF_UP. With a factor of 4, an input of 1 gives 0.25 at scale
        // 30. A zero factor throws ArithmeticException.
        return input.divide(factor, 30, RoundingMode.HALF_UP);
    }


    /**
     * Convert one unit measure to another
     *
     * @param inputValue
     * @param targetUnit
     * @return result as BigDecimal
     */
    @Override
    public BigDecimal convert(BigDecimal inputValue, Unit targetUnit) {
        return app.units2.Conversions.convert(inputValue, this, targetUnit);
    }

    /**
     * Check for valid numeric input
     *
     * @param numberString
     * @return true if input string is valid
     */
    @Override
    public boolean accepts(String numberString) {
        return app.units2.NumberUtils.isNumeric(numberString);
    }


    @Override
    public void setFactor(BigDecimal factor) {
        // Replaces the factor read by both ratio and inverse.
        this.factor = factor;
    }
    

    @Override
    public BigDecimal inverse(BigDecimal input) {
        return input.multiply(factor);
    }

}
