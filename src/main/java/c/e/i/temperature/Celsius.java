/*
 * Celsius is the pivot scale, so toCelsius and fromCelsius return the value unchanged, and its
 * absolute zero floor is -273.15.
 */
package c.e.i.temperature;

import java.math.BigDecimal;

public class Celsius extends TemperatureScale {

    private final BigDecimal absoluteZero = new BigDecimal("-273.15");
    protected LinkageError linkageError;

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        return temperature;
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        return temperature;
    }
}
