/*
 * Defines a unit scaled by one mutable factor relative to a base unit. toBase multiplies by the
 * factor exactly, fromBase divides by it at 30 decimals, and convert hands both steps to
 * FactorConverter.
 */
package app.units.factors;

import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FactorUnit extends Unit {
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return FactorConverter.convertValue(value, this, (FactorUnit) to);
    }

    @Override
    public boolean accepts(String symbol) {
        return NumberUtils.isNumeric(symbol);
    }

    @Override
    public void setFactor(BigDecimal factorValue) {
        this.factor = factorValue;
    }

    public BigDecimal fromBase(BigDecimal baseValue) {
        // Rounds half up at scale 30, so with factor 3 a base value of 2 gives 0.666...667 (30
        // digits); a zero factor throws ArithmeticException.
        BigDecimal v = baseValue.divide(factor, 30, RoundingMode.HALF_UP);
        return v;
    }

    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    private BigDecimal factor = BigDecimal.ONE;
    private InputStream input;
    public UnsupportedOperationException unsupported;
    public DataOutputStream output;
    protected ClassFormatError formatError;
}
