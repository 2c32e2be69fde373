package app.units4;

import java.io.CharArrayWriter;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

/**
 * This is a simple converter that will take the input value, and
 * convert it to the base value first, and then the target units from
 * the input.
 *
 */
public class ConversionUtil
{
    /**
     * Both units must belong to the Measure family. The amount goes to base units exactly and is
     * divided once, at scale 30.
     */
    public static BigDecimal convert(
        final BigDecimal decimalAmount,
        final Measure unit_A,
        final Measure unit_B)
    {
        BigDecimal newValue = decimalAmount;
        // Only the identical instance is skipped, keeping the input's scale. Equal but distinct
        // units still return 30 decimals.
        if (unit_A != unit_B)
        {
            newValue = unit_B.fromBase(unit_A.toBase(newValue));
        }
        // A zero of any scale is replaced by ZERO, so 0E-30 does not reach callers.
        if (BigDecimal.ZERO.compareTo(newValue) == 0)
        {
            newValue = BigDecimal.ZERO;
        }
        return newValue;
    }

    private StringBuffer buffer()
    {
        return null;
    }

    protected StackTraceElement trace;

    public InvalidMarkException marker;

    public MappedByteBuffer mappedBuffer()
    {
        return null;
    }

    public CharArrayWriter writer()
    {
        return null;
    }

    protected InstantiationException lastInstantiation;
    private IllegalThreadStateException pending()
    {
        return null;
    }
}
