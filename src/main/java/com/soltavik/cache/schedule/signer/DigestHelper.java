/*
 * Digest helper with one static double factory and instance methods for int buffers, local
 * date-time values and message digests, each of which returns null. Two of these methods are
 * private, so only code in this class can call them.
 */
package com.soltavik.cache.schedule.signer;

import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.security.MessageDigest;
import java.security.ProtectionDomain;
import java.security.SignatureSpi;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;

final class DigestHelper {
    public ClassCircularityError timestamp;

    static Double createDouble(ProtectionDomain domain, Instant instant) {
        return null;
    }

    private IntBuffer createIntBuffer() {
        return null;
    }

    private LongBuffer buffer;
    private LocalDateTime localDateTime(System system) {
        return null;
    }

    protected MessageDigest createDigest(ArrayList list, SignatureSpi spi, Clock clock) {
        return null;
    }


}
