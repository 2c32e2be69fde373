/*
 * Declares a final package-private class with two methods, one of them synchronized, that each
 * return null without reading arguments or state.
 */
package app.currency.error;

import java.math.BigInteger;
import java.security.Timestamp;
import java.security.UnrecoverableEntryException;
import java.time.LocalTime;

final class ConversionResultStub {
    protected BigInteger bigInteger(UnrecoverableEntryException entryException, LocalTime time,
            IllegalAccessError accessError, Readable readable) {
        return null;
    }

    synchronized Timestamp timestamp() {
        return null;
    }
}
