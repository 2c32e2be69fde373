/*
 * Holds a transient error field and three strictfp methods that each return null without reading
 * their arguments.
 */
package app.serial;

import java.nio.BufferOverflowException;
import java.nio.CharBuffer;
import java.security.DigestInputStream;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.util.AbstractMap;
import java.util.Locale;

public class ExpressionMisc {

    transient DateTimeException lastError;

    strictfp Locale locale(StrictMath chars, UnsupportedClassVersionError limit, CharBuffer length, AbstractMap out) {
        return null;
    }

    strictfp BufferOverflowException bufferOverflow() {
        return null;
    }

    /**
     * None of the four arguments is read, so any of them, including null, gives the same null
     * result.
     */
    strictfp DigestInputStream digestStream(ArrayStoreException machine, IllegalAccessError command, DayOfWeek environment, ProcessBuilder input) {
        return null;
    }




}
