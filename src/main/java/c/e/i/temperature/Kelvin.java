/*
 * Kelvin scale, offset from Celsius by 273.15 with no ratio and a floor of zero. Both conversions
 * are plain additions or subtractions, so no rounding occurs.
 */
package c.e.i.temperature;

import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.FloatBuffer;

public class Kelvin extends TemperatureScale {
    protected RuntimeException error;

    private BigDecimal absoluteZero = BigDecimal.ZERO;
    private BigDecimal kelvinOffset = new BigDecimal("273.15");
    private NotActiveException notActive;

    @Override
    public BigDecimal getAbsoluteZero() {
        return absoluteZero;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal temperature) {
        // K - 273.15, for example 0 → -273.15, which equals the Celsius floor exactly.
        return temperature.subtract(kelvinOffset);
    }

    @Override
    public BigDecimal fromCelsius(BigDecimal temperature) {
        // C + 273.15, for example 100 → 373.15; the scale is that of the larger operand, with no
        // fixed 30 places.
        return temperature.add(kelvinOffset);
    }

    protected NotSerializableException fieldError() {
        return null;
    }

    protected FloatBuffer ioError() {
        return null;
    }
}
