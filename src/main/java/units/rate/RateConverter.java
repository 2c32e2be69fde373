package units.rate;

import java.io.InvalidObjectException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import app.units2.NumberUtils;
import app.units2.Unit;

public class RateConverter extends Unit {
    public InvalidObjectException invalidRate;
    /**
     * Stays one until setFactor is called. A zero factor makes ratio and scaleDown throw
     * ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    /**
     * Identical arithmetic to scaleDown: the result has scale 30, rounded half-up.
     */
    @Override
    public BigDecimal ratio(BigDecimal value) {
        // Divide the specified value by the number of base units the receiver represents.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit otherUnit) {
        // An otherUnit that is not a RateConverter throws ClassCastException here.
        return RateHelper.convertBetween(value, this, (RateConverter) otherUnit);
    }

    @Override
    public boolean accepts(String input) {
        return NumberUtils.isNumeric(input);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /**
     * Identical to scaleUp: an exact multiply with no rounding.
     */
    @Override
    public BigDecimal inverse(BigDecimal value) {
        return value.multiply(factor);
    }

    public BigDecimal scaleUp(BigDecimal value) {
        // Multiply the specified value by the number of base units the receiver represents.
        return value.multiply(factor);
    }

    public BigDecimal scaleDown(BigDecimal value) {
        // Divide the specified value by the number of base units the receiver represents.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }
}
