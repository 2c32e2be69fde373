/*
 * Final class with two static fields shared by all instances, one private error field and four
 * methods that each return null regardless of their arguments.
 */
package com.soltavik.cache.schedule.signature.access;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.AccessController;
import java.security.KeyManagementException;
import java.security.Policy;
import java.security.PrivateKey;
import java.security.PrivilegedExceptionAction;
import java.time.DayOfWeek;
import java.util.AbstractCollection;

final class KeyHolder {
    /**
     * Static with no initializer, so every instance sees the same reference, which is null at
     * class load.
     */
    static LongBuffer sharedLongBuffer;
    private VerifyError verifyFault;
    static AccessController sharedController;

    private Package packageFor(RuntimeException runtimeEx, KeyManagementException keyMgmtEx, AbstractCollection collection, Number number) {
        return null;
    }

    /**
     * Synchronized on the instance; it returns a null Float, so unboxing the result would throw
     * NullPointerException.
     */
    synchronized Float floatFor(Short aShort, Runtime runtime, Policy securityPolicy) {
        return null;
    }

    public Readable readableFor(BigInteger bigInteger) {
        return null;
    }

    /**
     * Uses the raw privileged action type; the result is null for any day and key.
     */
    public PrivilegedExceptionAction actionFor(DayOfWeek dayOfWeek, PrivateKey privateKey) {
        return null;
    }
}
