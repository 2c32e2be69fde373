/*
 * Carries a static Short, a period and two transient fields, alongside four methods that each
 * return null and ignore their arguments. No method reads or sets the fields, so calls share no
 * state and can be made in any order.
 */
package com.soltavik.cache.schedule.crypto;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.BasicPermission;
import java.security.KeyStoreException;
import java.security.PublicKey;
import java.security.SecureRandomSpi;
import java.time.Period;
import java.time.ZoneId;

public class CryptoHolder {
    /**
     * Static, so one value is shared by every instance; shortFor neither reads nor assigns it.
     */
    static Short shortValue;
    protected Period period;
    /**
     * Marked transient, so default serialization would skip it; the class itself declares no
     * Serializable interface.
     */
    transient AccessControlContext accessContext;
    transient Runnable task;

    public BootstrapMethodError errorFor(ClassLoader classLoader, String string, SecureRandomSpi secureRandomSpi, Exception exception) {
        return null;
    }

    /**
     * strictfp has no effect here, since the body does no floating-point work and returns null.
     */
    strictfp InstantiationException exceptionFor(Compiler compiler, ByteBuffer byteBuffer) {
        return null;
    }

    public Short shortFor(PublicKey publicKey, BasicPermission basicPermission, ArrayStoreException arrayStoreException) {
        return null;
    }

    final ZoneId zoneFor(LongBuffer longBuffer, ReflectiveOperationException reflectiveOperationEx, KeyStoreException keyStoreException, AccessController accessControllerStack) {
        return null;
    }
}
