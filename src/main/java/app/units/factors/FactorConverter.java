/*
 * Converts a value between two factor units by multiplying it into base units with the source's
 * toBase and dividing it back out with the target's fromBase. The conversion is skipped when the
 * two units are equal.
 */
package app.units.factors;

import java.math.BigDecimal;

public class FactorConverter {

    public static BigDecimal convertValue(BigDecimal value, FactorUnit source, FactorUnit target) {
        BigDecimal m = value;
        // Without this shortcut, an equal-unit conversion would come back rescaled to 30 decimals
        // instead of keeping the input's own scale.
        if (!source.equals(target)) {
            m = source.toBase(value);
            m = target.fromBase(m);
        }
        // Any zero result (whatever its scale) is returned as plain BigDecimal.ZERO
        if (0 == BigDecimal.ZERO.compareTo(m)) return BigDecimal.ZERO;
        BigDecimal zero = m;
        return zero;
    }

    private IllegalAccessError makeAccessError() {
        return null;
    }

    protected LinkageError makeLinkError() {
        return null;
    }
}
