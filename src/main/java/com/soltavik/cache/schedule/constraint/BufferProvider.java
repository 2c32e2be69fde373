/*
 * Declares three accessors, and each returns null whatever its argument, so callers get no buffer,
 * entry or error object back and must handle null.
 */
package com.soltavik.cache.schedule.constraint;

import app.matrix.ArrayExpression;
import java.nio.Buffer;
import java.security.UnrecoverableKeyException;

public class BufferProvider {
    private ArrayExpression resolveEntry(UnrecoverableKeyException unrecoverableKeyEx) {
        return null;
    }

    final InstantiationError errorInstance(RuntimeException runtimeEx) {
        return null;
    }

    public Buffer buffer() {
        return null;
    }
}
