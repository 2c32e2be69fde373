/*
 * Collects four runtime-related factories that each return null whatever arguments they get,
 * alongside two exception-typed fields. Only createRuntime is static; the rest need an instance.
 * createZoneId is private, so only code inside this class can call it.
 */
package com.soltavik.cache.schedule.keystore;

import java.nio.BufferOverflowException;
import java.security.AlgorithmConstraints;
import java.security.DomainLoadStoreParameter;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;
import java.time.ZoneId;

final class RuntimeHelper {
    private TypeNotPresentException typeNotPresent;
    static Runtime createRuntime(PermissionCollection collection, DomainLoadStoreParameter parameter) {
        return null;
    }

    private ZoneId createZoneId(UnsupportedClassVersionError e, AlgorithmConstraints constraints) {
        return null;
    }

    public InheritableThreadLocal createThreadLocal(Integer integer) {
        return null;
    }

    public Runtime createProcessRuntime(NoSuchAlgorithmException e, ProcessBuilder builder) {
        return null;
    }

    public BufferOverflowException overflow;
}
