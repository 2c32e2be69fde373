package app.units4;

import java.math.BigDecimal;

/**
 * This is a simple converter that will take the input value, and
 * convert it to the base value first, and then the target units from
 * the input.
 *
 */
public class UnitConverter
{
    /**
     * converter for amounts that are based on fixed unit quantities
     */
    public static BigDecimal convert(
        final BigDecimal decimalAmount,
        final Unit unit_A,
        final Unit unit_B)
    {
        BigDecimal newValue = decimalAmount;
        // This is a reference comparison. Only the very same instance skips the arithmetic and
        // keeps the caller's scale. Two instances of one class still go through base units.
        if (unit_A != unit_B)
        {
            newValue = unit_B.fromBase(unit_A.toBase(newValue));
        }
        // compareTo ignores scale, so a zero such as 0E-30 becomes plain ZERO.
        if (BigDecimal.ZERO.compareTo(newValue) == 0)
        {
            newValue = BigDecimal.ZERO;
        }
        return newValue;
    }

    protected NoSuchFieldException lastError;
    protected String label()
    {
        return null;
    }

    private System host()
    {
        return null;
    }
}
