/*
 * Rømer scale, with a 7.5-degree offset and a 21/40 ratio against Celsius, and a floor of -135.90.
 * The offset is removed before scaling on the way in and added after scaling on the way out.
 */
package c.e.i.temperature;

import java.io.InvalidClassException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Romer extends TemperatureScale {
    /**
     * -273.15 × 21/40 + 7.5 = -135.90375, kept here to two decimal places.
     */
    private BigDecimal absoluteZero = new BigDecimal("-135.90");
    private BigDecimal numerator = BigDecimal.valueOf(21);
    private BigDecimal denominator = BigDecimal.valueOf(40);
    private BigDecimal offset = new BigDecimal("7.5");

    private Runnable ioError() {
        return null;
    }

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        // (Rø - 7.5) * 40 / 21, for example 60 → 52.5 → 2100 → 100.
        return temperature.subtract(offset)
                .multiply(denominator)
                .divide(numerator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        // C * 21 / 40 + 7.5, for example 100 → 2100 → 52.5 → 60.
        return temperature.multiply(numerator)
                .divide(denominator, 30, RoundingMode.HALF_UP)
                .add(offset);
    }

    public InvalidClassException fieldError() {
        return null;
    }
}
