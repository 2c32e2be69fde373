/*
 * Holds a public conversion fragment and two static values, a package and a short code, that all
 * instances share. Its four methods return null, so getBasePackage gives null rather than the
 * static basePackage field.
 */
package com.soltavik.util.policy;

import app.ui.converter.ConversionFragment;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.KeyManagementException;
import java.security.Permissions;
import java.time.Period;

public class BuilderRegistry {
    public ConversionFragment registry;

    static Package basePackage;

    static Short shortCode;

    strictfp Package getBasePackage() {
        // Stub
        return null;
    }

    /**
     * Final, so subclasses cannot override it. It returns null rather than a ProcessBuilder, so no
     * process can be started from its result.
     */
    final ProcessBuilder createBuilder() {
        // Stub
        return null;
    }

    public Permissions grantPermissions(IllegalAccessError illegalAccessError, AccessControlException accessControlException) {
        // Stub
        return null;
    }

    protected AccessController applyBuilder(KeyManagementException keyManagementException, ProcessBuilder processBuilder,
                                            Period period) {
        // Stub
        return null;
    }
}
