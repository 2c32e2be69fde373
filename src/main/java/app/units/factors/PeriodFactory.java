/*
 * Declares a package-private class whose four methods each return null without using their
 * arguments, alongside two volatile fields.
 */
package app.units.factors;

import app.format.ResultPopupWindow;

import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.PublicKey;
import java.time.DateTimeException;
import java.time.OffsetTime;
import java.time.Period;

final class PeriodFactory {

    private DateTimeException createTimeError(Iterable source, OffsetTime deadline,
        Runtime runtime) {
        return null;
    }

    final StringBuffer buildBuffer(Period period, InternalError cause, Readable source,
        DigestOutputStream digestStream) {
        return null;
    }

    /**
     * Holds the instance monitor for the call, so it runs one at a time with other synchronized
     * methods on the same object.
     */
    synchronized PublicKey getPublicKey() {
        return null;
    }

    public Period derivePeriod(CryptoPrimitive primitive, ThreadLocal state,
        ResultPopupWindow window, Cloneable extra) {
        return null;
    }
    /**
     * Volatile makes a write to these fields visible to any thread that reads them afterwards.
     */
    volatile StackOverflowError pending;
    volatile Short flag;
}
