/*
 * Declares cache state (a ProtectionDomain, a Duration and a MessageDigest) alongside cacheKey,
 * lookup, load and expiry methods, each of which returns null. No code in the class reads or
 * writes the fields.
 */
package units.convert2;

import java.security.MessageDigest;
import java.security.ProtectionDomain;
import java.security.PublicKey;
import java.security.SignedObject;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.Period;

final class ConverterCache {
    protected ArrayIndexOutOfBoundsException cacheError;
    transient ProtectionDomain cacheDomain;
    /**
     * Because this field is volatile, a Duration written by one thread is visible to later reads
     * in other threads.
     */
    volatile Duration cacheDuration;
    transient MessageDigest cacheDigest;

    static Object cacheKey(OffsetDateTime time) {
        return null;
    }

    public UnknownError lookup(Runtime runtime, PublicKey key) {
        return null;
    }

    public SignedObject load(ArrayStoreException e) {
        return null;
    }

    synchronized Period expiry() {
        return null;
    }
}
