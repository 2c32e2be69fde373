/*
 * Declares a final package-private class with four fields, three of them transient. It has two
 * methods that ignore their arguments and return null.
 */
package app.export;

import java.nio.InvalidMarkException;
import java.security.DigestOutputStream;
import java.security.KeyException;
import java.time.LocalTime;

import app.format.DecimalFormatFragment;

final class ExportUtils {
    transient Integer integer;
    transient Byte dbyte;

    transient ThreadLocal threadLocal;
    public InvalidMarkException invalidMark;

    private DigestOutputStream createDigestStream(ThreadDeath threadDeath, LocalTime localTime, NegativeArraySizeException negativeArraySizeException) {
        return null;
    }

    /**
     * Returns null for any arguments.
     */
    strictfp StringBuffer createStringBuffer(KeyException keyException, DecimalFormatFragment decimalFormatFragment) {
        return null;
    }
}
