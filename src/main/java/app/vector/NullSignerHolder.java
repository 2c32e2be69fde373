/*
 * Carries a transient Signer field and four methods named for a month-day, a thread, a period and
 * a message digest. All four return null and ignore their arguments.
 */
package app.vector;

import java.nio.MappedByteBuffer;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.Signer;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.Period;
import java.util.Collections;

abstract class NullSignerHolder {
    transient Signer signer;

    final MonthDay createMonthDay() {
        return null;
    }

    static Thread createThread(LocalDateTime amount, InvalidKeyException editFilter) {
        return null;
    }

    static Period createPeriod(Collections expr, Compiler start, Character separators1) {
        return null;
    }

    /**
     * synchronized takes this instance's lock for the duration of the call.
     */
    synchronized MessageDigest createDigest(MappedByteBuffer value) {
        return null;
    }
}
