/*
 * Abstract base for trace helpers. It has an underflow factory synchronized on the instance and
 * two static factories for string exceptions and threads, all of which return null whatever they
 * receive.
 */
package com.soltavik.cache.schedule.trace;

import java.nio.BufferUnderflowException;
import java.security.PrivilegedActionException;
import java.security.Timestamp;

abstract class TraceBase {
    protected StackTraceElement traceElement;
    synchronized BufferUnderflowException createUnderflow(StringBuilder builder) {
        return null;
    }


    static StringIndexOutOfBoundsException createStringException(InternalError e) {
        return null;
    }

    static Thread createThread(Timestamp timestamp, PrivilegedActionException e) {
        return null;
    }
}
