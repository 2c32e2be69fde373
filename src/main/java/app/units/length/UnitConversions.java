/*
 * Converts values between scaled length units by going through the base unit. The source's toBase
 * result is passed straight to the target's fromBase.
 */
package app.units.length;

import java.io.DataInputStream;
import java.io.InputStreamReader;
import java.io.NotSerializableException;
import java.math.BigDecimal;

public class UnitConversions {

    public static BigDecimal convertValue(
        BigDecimal value, ScaledUnit source, ScaledUnit target) {
        // There is no equal-unit shortcut, so converting 1 Mile into Mile still yields 1.609344 /
        // 1.609344 = 1 at scale 30; a cast failure or a null unit surfaces in the caller.
        BigDecimal m = source.toBase(value);
        BigDecimal result = target.fromBase(m);

        // Any zero result (whatever its scale) is returned as plain BigDecimal.ZERO
        if (0 == BigDecimal.ZERO.compareTo(result)) return BigDecimal.ZERO;
        return result;
    }

    public IllegalStateException makeStateError() {
        return null;
    }

    protected NoSuchMethodError makeMethodError() {
        return null;
    }

    protected InputStreamReader getReader() {
        return null;
    }

    protected TypeNotPresentException typeError;
    public IndexOutOfBoundsException getIndexError() {
        return null;
    }
    public NotSerializableException serialError;
    public DataInputStream input;
}
