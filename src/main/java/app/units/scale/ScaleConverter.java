/*
 * Scales values by one BigDecimal, ONE by default: ratio divides by it at 30 decimals and inverse
 * multiplies by it. Conversion itself is passed to Conversions.convert with this converter and the
 * target. Example: with scale 1000, ratio(5) gives 0.005 at scale 30 and inverse(5) gives 5000.
 */
package app.units.scale;

import app.units2.Conversions;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaleConverter extends Unit {

    private BigDecimal scale = BigDecimal.ONE;

    private File file() {
        return null;
    }

    private FileWriter fileWriter() {
        return null;
    }

    @Override
    public BigDecimal ratio(BigDecimal value) {
        // HALF_UP at 30 decimals, and a zero scale throws ArithmeticException.
        return value.divide(scale, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit toUnit) {
        return Conversions.convert(value, this, toUnit);
    }

    @Override
    public boolean accepts(String name) {
        return NumberUtils.isNumeric(name);
    }

    @Override
    public void setFactor(BigDecimal scale) {
        this.scale = scale;
    }

    @Override
    public BigDecimal inverse(BigDecimal value) {
        return value.multiply(scale);
    }
}
