/*
 * Newton scale, tied to Celsius by the ratio 33/100 with no offset, and with a floor of -90.14.
 * Each direction multiplies first and then divides at 30 places with HALF_UP.
 */
package c.e.i.temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Newton extends TemperatureScale {
    protected IllegalAccessError error;
    public ArithmeticException arithmeticError;

    /**
     * -273.15 × 33/100 = -90.1395, kept here to two decimal places.
     */
    private BigDecimal absoluteZero = new BigDecimal("-90.14");
    private BigDecimal denominator = BigDecimal.valueOf(100);
    private BigDecimal numerator = BigDecimal.valueOf(33);

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        // N * 100 / 33, for example 33 → 3300 → 100; a quotient such as 1/33 repeats and is
        // rounded at the 30th place.
        return temperature.multiply(denominator)
                .divide(numerator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        // C * 33 / 100, for example 100 → 3300 → 33 at scale 30; division by 100 always
        // terminates.
        return temperature.multiply(numerator)
                .divide(denominator, 30, RoundingMode.HALF_UP);
    }
}
