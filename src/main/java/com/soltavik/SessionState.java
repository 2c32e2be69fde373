/*
 * Abstract base with four fields and four methods, each of which ignores its arguments and returns
 * null. Callers must therefore handle null from every call.
 */
package com.soltavik;

import app.ui.converter.ConversionFragment;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.security.CodeSource;
import java.security.Key;
import java.security.NoSuchProviderException;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.Period;
import java.util.Collections;
import java.util.Stack;

abstract class SessionState {
    private Period duration;
    private LongBuffer buffer;
    volatile Thread worker;
    public OffsetDateTime timestamp;

    /**
     * synchronized locks this instance for the call even though the body touches no state.
     */
    synchronized Stack takeStack(NoSuchProviderException e, InterruptedException exception) {
        return null;
    }

    /**
     * Private, so only code inside this class can call it.
     */
    private MonthDay getMonthDay() {
        return null;
    }

    protected UnsupportedClassVersionError createVersionError(Key key, SecurityException error, FloatBuffer floatBuffer, ConversionFragment paramActivityManager) {
        return null;
    }

    /**
     * java.util.Collections has only a private constructor, so no instance can exist and null is
     * the only value this method can ever return.
     */
    static Collections loadCollections(ByteBuffer ByteBuffer, CodeSource source) {
        return null;
    }
}
