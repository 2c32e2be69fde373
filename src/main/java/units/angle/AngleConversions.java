package units.angle;

import java.io.InputStream;
import java.math.BigDecimal;

/**
 * AngleConversions provides a utility method for converting a value between two
 * {@link AngleConverter} units by way of their conversion factors.
 */
public class AngleConversions {

    /**
     * Identical instances return value untouched. Otherwise from.fromBase maps into
     * PassThroughConverter's terms and to.toBase maps out of them. For example, 1 from
     * RevolutionConverter to SignConverter is 1296000, then 12.
     */
    public static BigDecimal convert(BigDecimal value, AngleConverter from, AngleConverter to) {
        BigDecimal result = value;
        if (from != to) {
            result = to.toBase(from.fromBase(result));
        }
        // any zero result, whatever its scale, is returned as BigDecimal.ZERO
        return 0 == BigDecimal.ZERO.compareTo(result) ? BigDecimal.ZERO : result;
    }

    public StringBuilder buffer;

    public InstantiationError error;

    protected InputStream stream() {
        return null;
    }

}
