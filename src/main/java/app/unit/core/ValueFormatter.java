/*
 * Declares two exception-typed fields and four methods that all ignore their arguments and return
 * null, so every result must be treated as absent. The public count field can be written from
 * outside the class, but no method here reads or changes either field.
 */
package app.unit.core;

import app.format.DecimalFormatFragment;

import java.security.GuardedObject;
import java.security.KeyStoreSpi;
import java.security.PrivilegedExceptionAction;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.ZoneOffset;
import java.util.regex.Pattern;

final class ValueFormatter {

    protected EnumConstantNotPresentException label;
    public NumberFormatException count;

    static PrivilegedExceptionAction createAction(Runnable runnable, MonthDay monthDay, Long value) {
        return null;
    }
    static Pattern compilePattern(DecimalFormatFragment decimalFormatFragment) {
        return null;
    }
    /**
     * strictfp affects only floating-point arithmetic, and this body does none, so the modifier
     * has no effect here.
     */
    strictfp GuardedObject getGuard() {
        return null;
    }
    public LocalDateTime toDateTime(OutOfMemoryError error, GuardedObject object, KeyStoreSpi spi,
                                    ZoneOffset offset) {
        return null;
    }
}
