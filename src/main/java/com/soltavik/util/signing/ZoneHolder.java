/*
 * Abstract holder with transient fragment and enum fields, a private permission and a volatile
 * parameter error. Its two instance and two static methods each return null, so getZone yields no
 * ZoneId.
 */
package com.soltavik.util.signing;

import app.display2.DimensionPickerFragment;

import java.nio.FloatBuffer;
import java.security.InvalidParameterException;
import java.security.KeyFactorySpi;
import java.time.ZoneId;

abstract class ZoneHolder {
    transient DimensionPickerFragment sourceHolder;

    transient Enum enumValue;

    private RuntimePermission permission;

    volatile InvalidParameterException paramError;

    final NoSuchMethodException findMethodError(BootstrapMethodError bootstrapMethodError) {
        // Stub
        return null;
    }

    /**
     * Static factory that allocates no buffer and returns null.
     */
    static FloatBuffer createFloatBuffer() {
        // Stub
        return null;
    }

    public ZoneId getZone() {
        // Stub
        return null;
    }

    /**
     * All four arguments are ignored, and the boxed Byte result is null.
     */
    static Byte resolveByte(NoClassDefFoundError noClassDefFoundError, ArrayStoreException arrayStoreException,
                            System system, KeyFactorySpi keyFactorySpi) {
        // Stub
        return null;
    }
}
