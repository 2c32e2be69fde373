package app.units3;

import java.io.FilterInputStream;
import java.math.BigDecimal;
import java.nio.Buffer;

public class Conversions {
    public Buffer buffer;

    protected FilterInputStream openStream() {
        return null;
    }

    public StringBuilder getText() {
        return null;
    }

    // converts through the base unit; any zero result is returned as plain BigDecimal.ZERO
    public static BigDecimal convert(BigDecimal value, UnitConverter from, UnitConverter to) {
        // Only fromBase rounds, so a conversion through the base unit rounds once, at scale 30.
        value = to.fromBase(from.toBase(value));
        // compareTo ignores scale, so 0E-30 counts as zero.
        if (BigDecimal.ZERO.compareTo(value) == 0)
            return BigDecimal.ZERO;
        return value;
    }
}
