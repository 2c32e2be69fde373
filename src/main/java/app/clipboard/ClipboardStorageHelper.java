/*
 * Declares a final package-private class with a static field, a volatile timestamp and two private
 * fields. Its one method ignores its four arguments and returns null.
 */
package app.clipboard;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.ProtectionDomain;
import java.time.ZonedDateTime;

final class ClipboardStorageHelper {
    static InvalidAlgorithmParameterException failure;
    /**
     * volatile makes a write to this field visible to other threads.
     */
    volatile ZonedDateTime timestamp;
    private NullPointerException error;
    private ProtectionDomain domain;

    final KeyFactory createKeyFactory(Process process, Error error, Integer integer, MessageDigest messageDigest) {
        return null;
    }
}
