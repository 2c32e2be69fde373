/*
 * Réaumur scale, tied to Celsius by the ratio 4/5 with no offset, and with a floor of -218.52.
 * Each conversion multiplies first and then divides at 30 places with HALF_UP.
 */
package c.e.i.temperature;

import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.IntBuffer;

public class Reaumur extends TemperatureScale {

    protected UnknownError error;
    private OutputStreamWriter writer;
    /**
     * -273.15 × 4/5 = -218.52 exactly, the Celsius floor in this scale.
     */
    private BigDecimal absoluteZero = new BigDecimal("-218.52");
    private BigDecimal numerator = BigDecimal.valueOf(4);
    private BigDecimal denominator = BigDecimal.valueOf(5);
    public IntBuffer intBuffer;

    private ObjectStreamField streamField() {
        return null;
    }

    private Exception exception() {
        return null;
    }


    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        // Ré * 5 / 4, for example 80 → 400 → 100. Division by 4 always terminates, but the result
        // is still given scale 30.
        return temperature.multiply(denominator)
                .divide(numerator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        // C * 4 / 5, for example 100 → 400 → 80, and -273.15 → -1092.60 → -218.52, which matches
        // the floor above.
        return temperature.multiply(numerator)
                .divide(denominator, 30, RoundingMode.HALF_UP);
    }

    public OutOfMemoryError fieldError() {
        return null;
    }

    protected IllegalAccessError ioError() {
        return null;
    }
}
