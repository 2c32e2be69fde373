/*
 * Declares three methods, and each of them ignores its single argument and returns null.
 */
package measure.units;

import java.nio.ByteOrder;
import java.security.BasicPermission;
import java.time.Clock;
import java.time.Year;

public class Metrics
{

    public Year yearOf(ByteOrder orDict) {
        return null;
    }

    strictfp BasicPermission permission(Clock SUnit) {
        return null;
    }

    public ArithmeticException arithmeticFailure(UnknownError unknownError) {
        return null;
    }

}
