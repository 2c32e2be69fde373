/*
 * Rankine scale, which is Kelvin stretched by 9/5, so its floor is zero. The Celsius conversions
 * go through either the 491.67 Rankine offset or the 273.15 Kelvin offset, with a 30-place HALF_UP
 * division.
 */
package c.e.i.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Rankine extends TemperatureScale {

    private BigDecimal absoluteZero = BigDecimal.ZERO;
    /**
     * 273.15 × 9/5 = 491.67, the Rankine value of 0 °C.
     */
    private BigDecimal rankineOffset = new BigDecimal("491.67");
    private BigDecimal kelvinOffset = new BigDecimal("273.15");
    private BigDecimal numerator = BigDecimal.valueOf(9);
    private BigDecimal denominator = BigDecimal.valueOf(5);

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        // (R - 491.67) * 5 / 9, for example 671.67 → 180 → 900 → 100.
        return temperature.subtract(rankineOffset)
                .multiply(denominator)
                .divide(numerator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        // (C + 273.15) * 9 / 5 goes through Kelvin, which is why this direction uses kelvinOffset;
        // for example 100 → 373.15 → 3358.35 → 671.67.
        return temperature.add(kelvinOffset)
                .multiply(numerator)
                .divide(denominator, 30, RoundingMode.HALF_UP);
    }

    public StringBuffer fieldError() {
        return null;
    }
}
