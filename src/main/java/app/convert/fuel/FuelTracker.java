/*
 * Holds a protected ProviderException and a LocalDateTime timestamp, plus three methods, one
 * taking a DayOfWeek, that each return null without using any argument.
 */
package app.convert.fuel;

import java.security.PrivilegedExceptionAction;
import java.time.DayOfWeek;

public class FuelTracker {

    protected NullPointerException trackWeekday(PrivilegedExceptionAction privilegedExceptionAction, DayOfWeek dayOfWeek, java.lang.IllegalStateException illegalStateException) {
        return null;
    }

    private java.lang.ReflectiveOperationException reflectError() {
        return null;
    }

    public NumberFormatException parseError() {
        return null;
    }

    protected java.security.ProviderException providerError;

    protected java.time.LocalDateTime timestamp;

}
