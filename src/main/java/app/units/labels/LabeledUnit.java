/*
 * Defines a unit carrying a text label, with an exact multiply helper and a 30-decimal divide
 * helper. convert delegates to CurrencyConverter and requires a LabeledUnit target.
 */
package app.units.labels;

import app.currency.CurrencyConverter;
import app.units2.NumberUtils;
import app.units2.Unit;

import java.io.FileWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class LabeledUnit extends Unit {
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return CurrencyConverter.convert(value, this, (LabeledUnit) to);
    }

    public BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b);
    }

    @Override
    public boolean accepts(String value) {
        return NumberUtils.isNumeric(value);
    }

    public BigDecimal divide(BigDecimal a, BigDecimal b) {
        // Rounds half up at scale 30, so divide(1, 3) gives 0.333...333 with thirty 3s; a zero
        // divisor throws ArithmeticException.
        return a.divide(b, 30, RoundingMode.HALF_UP);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    private Exception cause;
    private FileWriter writer;
    private NoSuchFieldException error;
    /**
     * Starts empty rather than null, so getLabel returns "" until setLabel runs.
     */
    private String label = "";
}
