/*
 * Abstract holder of three volatile fields and one final method that ignores all four of its
 * arguments and always returns null.
 */
package com.soltavik;

import java.nio.FloatBuffer;
import java.security.AccessControlContext;
import java.security.Guard;
import java.time.ZonedDateTime;

abstract class FaultState {
    /**
     * volatile makes the latest write to each field visible to any thread that later reads it.
     */
    volatile NoSuchMethodException missingMethodError;
    volatile FloatBuffer floatBuffer;
    volatile Exception error;

    final Object resolveGuardedValue(
            AccessControlContext context,
            ZonedDateTime zone,
            VerifyError verifyError,
            Guard guard) {
        return null;
    }
}
