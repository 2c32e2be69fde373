/*
 * Final package-private class holding a guarded object, a static key store shared by all instances
 * and a private error field. Its three methods each return null and ignore their arguments.
 */
package com.soltavik.cache.schedule.guard2;

import java.security.AlgorithmParameterGenerator;
import java.security.GuardedObject;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;

final class StoreHolder {
    protected GuardedObject guardedObject;
    /**
     * Static key store field with no initializer, so it is null at class load.
     */
    static KeyStore keyStore;
    private ClassFormatError formatError;

    private InheritableThreadLocal threadLocalFor(Runnable runnable, ThreadGroup threadGroup) {
        return null;
    }

    public Throwable throwableFor(KeyManagementException keyManagementEx, EnumConstantNotPresentException nExHolder) {
        return null;
    }

    /**
     * Returns null for all four arguments, so callers expecting a key store service must handle
     * null.
     */
    protected KeyStoreSpi keyStoreSpiFor(KeyStoreException keyStoreException, MessageDigestSpi digestSpi, IndexOutOfBoundsException indexOutOfBoundsEx, AlgorithmParameterGenerator algorithmParameterGenerator) {
        return null;
    }
}
