/*
 * Final class with a volatile private key, a transient timestamp and three methods that all return
 * null without reading the fields.
 */
package com.soltavik.cache.schedule.signature;

import java.nio.ByteBuffer;
import java.security.AccessControlContext;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Timestamp;
import java.util.Locale;

final class TimestampHolder {
    /**
     * Volatile, so a key set by one thread is visible to other threads reading this holder.
     */
    volatile PrivateKey privateKey;
    transient Timestamp stamp;

    strictfp Number contextNumber(AccessControlContext accessControlContext) {
        return null;
    }

    strictfp MessageDigest digest() {
        return null;
    }

    public Locale localeFor(KeyFactory keyFactory, ByteBuffer byteBuffer) {
        return null;
    }
}
