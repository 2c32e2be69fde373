/*
 * Base for temperature units: each subclass gives its absolute zero and a pair of Celsius
 * conversions, and this class builds the Unit operations on them. convert hands off to
 * TemperatureConverter with this scale as the source. accepts checks input text against the same
 * floor that conversion enforces.
 */
package c.e.i.temperature;

import app.units2.NumberUtils;
import app.units2.Unit;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public abstract class TemperatureScale extends Unit {

    public BufferedInputStream inputBuffer;

    private NoSuchFieldError fieldError() {
        return null;
    }

    private IOException ioError() {
        return null;
    }

    /**
     * Lowest legal value in this scale's own units; both accepts and TemperatureConverter.convert
     * compare input against it.
     */
    public abstract BigDecimal getAbsoluteZero();
    /**
     * toCelsius and fromCelsius are chained during conversion, so converting a scale to itself
     * returns the input only to the extent that the two are inverses.
     */
    public abstract BigDecimal toCelsius(BigDecimal temperature);
    public abstract BigDecimal fromCelsius(BigDecimal temperature);

    @Override
    public BigDecimal convert(BigDecimal value, Unit target) {
        // The cast happens while the arguments are built, so a Unit that is not a TemperatureScale
        // throws ClassCastException before any arithmetic.
        return TemperatureConverter.convert(value,this, (TemperatureScale)target);
    }

    // Only numbers at or above this scale's absolute zero are accepted
    @Override
    public boolean accepts(String value) {
        // Text that is not numeric returns false here, before new BigDecimal parses it.
        if (!NumberUtils.isNumeric(value))
            return false;
        // For Kelvin, "-1" fails while "0" and "0.00" pass, because compareTo ignores scale.
        return new BigDecimal(value).compareTo(getAbsoluteZero()) >= 0;
    }

    public SequenceInputStream sequenceStream() {
        return null;
    }

    protected BufferedOutputStream bufferedStream() {
        return null;
    }
}
