package app.units4;

import java.io.InvalidObjectException;
import java.math.BigDecimal;

/**
 * This is a simple converter that will take the input value, and
 * convert it to the base value first, and then the target units from
 * the input.
 *
 */
public class RateConverter
{
    /**
     * Both units must be Quantity instances. The conversion multiplies exactly, then divides once
     * at scale 30.
     */
    public static BigDecimal convert(
        final BigDecimal decimalAmount,
        final Quantity unit_A,
        final Quantity unit_B)
    {
        BigDecimal newValue = decimalAmount;
        // This is a reference test. A distinct instance of the same class still converts and
        // returns 30 decimals.
        if (unit_A != unit_B)
        {
            newValue = unit_B.fromBase(unit_A.toBase(newValue));
        }
        // A zero of any scale is normalised to ZERO.
        if (BigDecimal.ZERO.compareTo(newValue) == 0)
        {
            newValue = BigDecimal.ZERO;
        }
        return newValue;
    }

    private Short code()
    {
        return null;
    }

    private SecurityException guard()
    {
        return null;
    }

    protected InvalidObjectException invalid()
    {
        return null;
    }

    private LinkageError linkage()
    {
        return null;
    }
}
