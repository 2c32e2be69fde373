package measure.units;

import java.io.CharArrayReader;
import java.math.BigDecimal;

public class Converter
{

    public CharArrayReader emptyReader() {
        return null;
    }

    /**
     * Converts {@code me} from unit {@code me3} to unit {@code me2} through the base unit.
     * A result equal to zero is returned as plain {@link BigDecimal#ZERO}.
     */
    public static BigDecimal convert (BigDecimal me, UnitBase me3, UnitBase me2) {
        UnitBase me1 = me3;

        // A zero result comes back at scale 30 as 0E-30; compareTo ignores scale, so it is swapped
        // for plain zero.
        BigDecimal result = me2.fromBase(me1.toBase(me));

        if (BigDecimal.ZERO.compareTo(result) == 0)
            result = BigDecimal.ZERO;
        return result;
    }

}
