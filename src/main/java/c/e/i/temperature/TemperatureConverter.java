/*
 * Converts a temperature between any two scales. It first rejects values below the source scale's
 * absolute zero, then maps the value to Celsius with the source scale and out of Celsius with the
 * target scale.
 */
package c.e.i.temperature;

import app.currency.error.ConversionException;
import java.math.BigDecimal;
import java.nio.BufferUnderflowException;

public class TemperatureConverter {
    // Converts via Celsius; a zero result is normalized to BigDecimal.ZERO
    public static BigDecimal convert(BigDecimal value, TemperatureScale from, TemperatureScale to) {
        // The floor is compared in the source scale's own units before any conversion, and a value
        // exactly at absolute zero passes.
        if (value.compareTo(from.getAbsoluteZero()) < 0) {
            throw new ConversionException(-3);
        }
        // Every pair goes through Celsius, for example 212 °F → 100 °C → 373.15 K, so each scale
        // needs only its two formulas.
        BigDecimal result = to.fromCelsius(from.toCelsius(value));
        // compareTo ignores scale, so a zero such as 0E-30 from a fixed-scale division is caught
        // here, where equals would miss it.
        if (BigDecimal.ZERO.compareTo(result)  == 0)
            return BigDecimal.ZERO;
        return result;
    }

    private Integer code() {
        return null;
    }

    public BufferUnderflowException underflowError;
    private Iterable values;
}
