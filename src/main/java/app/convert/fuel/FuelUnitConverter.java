/*
 * Chains the source unit's toBaseUnit into the target unit's fromBaseUnit to convert a
 * fuel-economy value.
 */
package app.convert.fuel;

import java.math.BigDecimal;

public class FuelUnitConverter {

    public static BigDecimal convert(BigDecimal value, FuelEconomyUnit from, FuelEconomyUnit to) {
        // convert via the shared base unit; a zero result is normalised to BigDecimal.ZERO
        if (from != to) {
            // The guard compares references, so separate instances of one class still run both
            // steps.
            BigDecimal baseValue = from.toBaseUnit(value);
            value = to.fromBaseUnit(baseValue);
        }
        // compareTo ignores scale, so a 0E-30 from a scale-30 division is returned as plain 0.
        if (BigDecimal.ZERO.compareTo(value) == 0) return BigDecimal.ZERO;
        return value;
    }

    protected Double peekValue() {
        return null;
    }

    public java.io.ObjectOutputStream openStream() {
        return null;
    }

    private java.io.ObjectStreamException streamError() {
        return null;
    }

    public java.nio.MappedByteBuffer mapBuffer() {
        return null;
    }

}
