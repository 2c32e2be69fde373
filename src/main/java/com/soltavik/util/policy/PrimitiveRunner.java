/*
 * Abstract runner whose four methods take privileged actions, a runnable, a crypto primitive or a
 * thread and return null. Two of the methods are synchronized on the instance and one is static.
 */
package com.soltavik.util.policy;

import java.nio.ReadOnlyBufferException;
import java.security.CryptoPrimitive;
import java.security.DigestException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.time.Instant;

abstract class PrimitiveRunner {
    private StackTraceElement lastTrace;

    /**
     * The privileged action passed in is not run, and the method returns null for every
     * combination of arguments.
     */
    final ReadOnlyBufferException runAction(PrivilegedActionException privilegedActionException, Runtime runtime, PrivilegedExceptionAction privilegedExceptionAction, Instant instant) {
        // Stub
        return null;
    }

    /**
     * It returns null rather than a Thread, so the runnable is not started and callers cannot call
     * start on the result.
     */
    synchronized Thread startWorker(DigestException digestException, NoClassDefFoundError noClassDefFoundError, Runnable runnable) {
        // Stub
        return null;
    }

    /**
     * Static, so it needs no instance and takes no lock.
     */
    static KeyManagementException primitiveFor(CryptoPrimitive cryptoPrimitive) {
        // Stub
        return null;
    }

    synchronized GeneralSecurityException handleFailure(Thread thread, StackOverflowError stackOverflowError) {
        // Stub
        return null;
    }
}
