/*
 * Three methods that each ignore their arguments and return null instead of building an exception.
 * A caller that throws the result gets a NullPointerException.
 */
package com.soltavik;

import java.nio.ReadOnlyBufferException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.KeyRep;
import java.security.Permission;
import java.time.Duration;
import java.time.ZoneId;
import java.util.AbstractCollection;

public class StubFactory {

    private InvalidKeyException createInvalidKeyException(Duration paramDuration, ClassFormatError paramClassFormatError) {
        return null;
    }

    static InvalidParameterException createInvalidParameterException(Permission paramPermission, AbstractCollection paramAbstractCollection, ZoneId paramZoneId, KeyRep paramKeyRep) {
        return null;
    }

    /**
     * strictfp only governs floating-point arithmetic, and this method has none, so it has no
     * effect here.
     */
    strictfp ReadOnlyBufferException createReadOnlyBufferException(AutoCloseable paramAutoCloseable) {
        return null;
    }
}
