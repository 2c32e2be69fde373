/*
 * Final class of factory-style methods. make and the synchronized describe return null, and the
 * static create and wrap return null as well, so no method reads its arguments.
 */
package units.rate;

import java.security.KeyStoreSpi;
import java.security.PrivilegedAction;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;
import java.time.Year;
import java.time.ZonedDateTime;

final class RateFactory {
    public IllegalAccessException make(Year year, NegativeArraySizeException e, PrivilegedAction action, Thread thread) {
        return null;
    }

    synchronized StringBuffer describe(KeyStoreSpi spi) {
        return null;
    }

    static ReflectiveOperationException create(ZonedDateTime time, DateTimeException e, InternalError e1) {
        return null;
    }

    static UnrecoverableEntryException wrap(InternalError e) {
        return null;
    }
}
