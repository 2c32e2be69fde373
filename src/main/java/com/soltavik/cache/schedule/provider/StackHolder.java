/*
 * Abstract base with readable and character-sequence fields and two exception fields. Its final
 * dialog factory and its strictfp stack element method both return null.
 */
package com.soltavik.cache.schedule.provider;

import app.format.VectorDimensionDialog;

import java.time.Clock;
import java.util.HashMap;

abstract class StackHolder {
    public Readable readable;
    public CharSequence charSeq;

    final VectorDimensionDialog createKeyHolder(HashMap map, Clock clock) {
        return null;
    }

    protected ReflectiveOperationException reflectiveException;
    strictfp StackTraceElement stackElement() {
        return null;
    }

    public NoSuchFieldException fieldException;

}
