/*
 * Abstract handler whose handleError returns null for any exception and time, alongside a volatile
 * GuardedObject field.
 */
package com.soltavik.ide;

import app.matrix.ArrayExpression;

import java.security.GuardedObject;
import java.time.LocalTime;

abstract class TimedErrorHandler {
    public ArrayExpression handleError(Exception e, LocalTime time) { return null; }
    volatile GuardedObject guard;
}
