/*
 * Abstract base with a static error field, a volatile security manager reference, and two
 * factories that both return null.
 */
package com.soltavik.cache.schedule.keystore;

import java.security.KeyRep;
import java.security.KeyStoreSpi;

abstract class KeyStoreBase {
    static IncompatibleClassChangeError illegalClassChange;
    volatile SecurityManager securityManager;

    static KeyRep createKeyRep(KeyStoreSpi spi) {
        return null;
    }

    public Object createObject() {
        return null;
    }
}
