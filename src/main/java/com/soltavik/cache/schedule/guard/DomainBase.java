/*
 * Abstract base holding a protection domain and a private name. Its three factory methods take no
 * arguments and each return null.
 */
package com.soltavik.cache.schedule.guard;

import java.math.BigDecimal;
import java.security.AccessControlException;
import java.security.ProtectionDomain;

abstract class DomainBase {
    protected ProtectionDomain protectionDomain;

    static Exception createException() {
        return null;
    }

    private AccessControlException createAccessException() {
        return null;
    }

    protected BigDecimal createDecimal() {
        return null;
    }

    private String name;

}
