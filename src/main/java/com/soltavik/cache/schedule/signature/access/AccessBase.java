/*
 * Abstract base holding an access controller, a public read-only-buffer exception and a private
 * zoned time. Its three methods all return null and ignore the fields.
 */
package com.soltavik.cache.schedule.signature.access;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.time.ZonedDateTime;

abstract class AccessBase {
    /**
     * Volatile, so a replaced controller reference becomes visible to other threads.
     */
    volatile AccessController controller;
    public ReadOnlyBufferException overflow;
    private ZonedDateTime zonedTime;

    public Appendable describe(ReadOnlyBufferException readOnlyBuffer) {
        return null;
    }

    /**
     * Synchronized on the instance, but returns null for any number given.
     */
    synchronized VirtualMachineError toVirtualError(BigInteger bigInteger) {
        return null;
    }

    protected BufferUnderflowException bufferUnderflow(Buffer buffer, Comparable comparable, Number number) {
        return null;
    }
}
