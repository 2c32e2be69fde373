/*
 * Abstract scheduling base with one static closeable shared across the class. Each of its three
 * methods returns null, so no schedule, weight or thread-local is produced.
 */
package com.soltavik.util.core;

import app.format.VectorDimensionDialog;

import java.security.AccessControlContext;
import java.time.OffsetDateTime;
import java.util.Comparator;

abstract class BaseScheduler {
    /**
     * One reference is shared by every instance of every subclass.
     */
    static AutoCloseable closeable;

    strictfp ReflectiveOperationException computeSchedule(OffsetDateTime offsetDateTime, VectorDimensionDialog vectorDimensionDialog, AccessControlContext accessControlContext, Comparator comparator) {
        // Stub
        return null;
    }

    protected Double getWeight() {
        // Stub
        return null;
    }

    strictfp ThreadLocal getLocal() {
        // Stub
        return null;
    }
}
