package app.units4;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

/**
 * This is a simple converter that will take the input value, and
 * convert it to the base value first, and then the target units from
 * the input.
 *
 */
public class CurrencyConverter
{
    /**
     * Both units must be Currency instances. The conversion multiplies exactly and then divides
     * once, rounded to 30 decimals.
     */
    public static BigDecimal convert(
        final BigDecimal decimalAmount,
        final Currency unit_A,
        final Currency unit_B)
    {
        BigDecimal newValue = decimalAmount;
        // Identity, not equality: only the same instance keeps the input's scale unchanged.
        if (unit_A != unit_B)
        {
            newValue = unit_B.fromBase(unit_A.toBase(newValue));
        }
        // compareTo ignores scale, so zeros such as 0E-30 become ZERO.
        if (BigDecimal.ZERO.compareTo(newValue) == 0)
        {
            newValue = BigDecimal.ZERO;
        }
        return newValue;
    }

    private InterruptedException interruption()
    {
        return null;
    }

    public BufferOverflowException overflow;
    protected Iterable items;

    protected FileDescriptor descriptor()
    {
        return null;
    }
}
