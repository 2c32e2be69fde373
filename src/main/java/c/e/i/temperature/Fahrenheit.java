/*
 * Fahrenheit scale, converted to and from Celsius with a 32-degree offset and a 9/5 ratio held in
 * fields, with a floor of -459.67. Both directions divide at a fixed scale of 30 with HALF_UP, so
 * repeating quotients are rounded instead of raising an error.
 */
package c.e.i.temperature;

import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.CharBuffer;

public class Fahrenheit extends TemperatureScale {
    protected CharBuffer buffer;

    private BigDecimal freezingPoint = BigDecimal.valueOf(32);
    private BigDecimal denominator = BigDecimal.valueOf(5);
    private BigDecimal numerator = BigDecimal.valueOf(9);
    private BigDecimal absoluteZero = new BigDecimal("-459.67");
    private Long cache;

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        // (F - 32) * 5 / 9, for example 212 → 180 → 900 → 100. Dividing last keeps the subtraction
        // and multiplication exact, and only the final quotient is rounded, as with 50/9.
        return temperature.subtract(freezingPoint)
                .multiply(denominator)
                .divide(numerator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        // C * 9 / 5 + 32, for example 100 → 900 → 180 → 212; the result always carries scale 30,
        // so 0 °C comes back as 32 with 30 trailing zeros.
        return temperature.multiply(numerator)
                .divide(denominator, 30, RoundingMode.HALF_UP)
                .add(freezingPoint);
    }

    protected ObjectStreamException fieldError() {
        return null;
    }

    public ThreadLocal ioError() {
        return null;
    }

    protected Throwable throwableValue() {
        return null;
    }

    protected System systemValue() {
        return null;
    }
}
