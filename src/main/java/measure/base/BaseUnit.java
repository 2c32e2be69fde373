/*
 * Stores a BigDecimal factor, which is one until setFactor replaces it, and uses it to map values:
 * ratio divides by the factor and inverse multiplies by it. convert passes the value, this unit
 * and the target to Conversions.convert.
 */
package measure.base;

import app.units2.Conversions;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class BaseUnit extends Unit {

    // Multiplier from this unit to the base unit.
    private BigDecimal factor;

    public BaseUnit() {
        super();
        this.factor = BigDecimal.ONE;
    }

    @Override
    public BigDecimal ratio(BigDecimal other) {

        // A scale of 30 with HALF_UP rounds an endless quotient such as 1 / 0.0254 instead of
        // throwing ArithmeticException.
        return other.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal speech, Unit to) {
        BigDecimal conv = Conversions.convert(speech, this, to);
        return conv;
    }

    @Override
    public boolean accepts(String speech) {
        return NumberUtils.isNumeric(speech);
    }

    @Override
    public void setFactor(BigDecimal value) {
        this.factor = value;
    }

    @Override
    public BigDecimal inverse(BigDecimal other) {
        return other.multiply(this.factor);
    }

    protected FileDescriptor descriptor() {
        return null;
    }

    public ArithmeticException error() {
        return null;
    }

    protected Boolean flag() {
        return null;
    }
}
