/*
 * Three methods, each returning null without reading its arguments; there are no fields, so calls
 * share no state and may come in any order.
 */
package com.soltavik.cache.schedule.crypto;

import app.format.DecimalFormatFragment;
import java.nio.BufferUnderflowException;
import java.security.InvalidAlgorithmParameterException;

public class PermissionHolder {
    /**
     * Returns null for any pair of inputs, including null ones.
     */
    protected InstantiationError instantiationErrorFor(BufferUnderflowException bufferUnderflowEx, DecimalFormatFragment decimalFormatFragment) {
        return null;
    }

    strictfp Runnable taskFor(AssertionError assertionError) {
        return null;
    }

    strictfp InvalidAlgorithmParameterException exceptionInstance() {
        return null;
    }
}
