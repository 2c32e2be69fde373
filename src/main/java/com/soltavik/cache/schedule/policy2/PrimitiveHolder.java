/*
 * Abstract class with no state. Each of its three methods (static, private and strictfp) returns
 * null, so calls are independent and can be made in any order.
 */
package com.soltavik.cache.schedule.policy2;

import java.security.CryptoPrimitive;
import java.security.KeyPair;
import java.security.PermissionCollection;
import java.time.LocalDate;

abstract class PrimitiveHolder {
    static UnsupportedOperationException unsupportedFor(IllegalAccessError illegalAccessErr) {
        return null;
    }

    /**
     * Private, and returns null whatever primitive and permissions are given.
     */
    private KeyPair keyPairFor(CryptoPrimitive cryptoPrimitive, PermissionCollection permissionCollection) {
        return null;
    }

    strictfp LocalDate localDate() {
        return null;
    }
}
