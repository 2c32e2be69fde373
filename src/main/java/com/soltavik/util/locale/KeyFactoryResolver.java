/*
 * Final class that cannot be subclassed, with four methods, one of them static, each returning
 * null, so no expression source, byte order, key factory or big integer is produced.
 */
package com.soltavik.util.locale;

import app.matrix.ArrayExpression;
import app.display2.DimensionPickerFragment;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.AllPermission;
import java.security.Identity;
import java.security.KeyFactorySpi;
import java.security.KeyManagementException;
import java.security.Provider;

final class KeyFactoryResolver {

    private ArrayExpression resolveSource(DimensionPickerFragment dimensionPickerFragment, AllPermission allPermission) {
        // Stub
        return null;
    }

    final ByteOrder getByteOrder(Provider provider) {
        // Stub
        return null;
    }

    /**
     * Synchronized on this instance, so concurrent calls on one resolver run one after another.
     */
    synchronized KeyFactorySpi findKeyFactory(Identity identity, KeyManagementException keyManagementException) {
        // Stub
        return null;
    }

    /**
     * Callable without an instance; a null Short and any non-null Short both give null.
     */
    static BigInteger toBigInteger(Short aShort) {
        // Stub
        return null;
    }
}
