/*
 * Holds a protected StringBuilder, a transient Certificate and two static fields shared by every
 * instance. Its three methods are private, final and synchronized respectively, and each returns
 * null without reading its parameters. No code in this class reads or writes any of the fields.
 */
package com.soltavik.common.view;

import java.security.AlgorithmParametersSpi;
import java.security.Certificate;
import java.security.InvalidParameterException;
import java.security.KeyPairGeneratorSpi;
import java.security.PermissionCollection;
import java.security.PrivilegedAction;
import java.security.Signer;
import java.time.Duration;

final class StateHolder {
    protected StringBuilder buffer;
    private CharSequence resolveLabel(UnsatisfiedLinkError unused, Duration duration, InvalidParameterException unused1, InterruptedException unused2) {
        return null;
    }

    final IllegalMonitorStateException createHandle(Number unused, PrivilegedAction unused1, Process unused2, IllegalAccessError unused3) {
        return null;
    }

    static ClassCastException lastError;
    static KeyPairGeneratorSpi generator;
    transient Certificate certificate;
    synchronized PermissionCollection lookupPermissions(Signer unused, UnsatisfiedLinkError unused1, InternalError unused2, AlgorithmParametersSpi unused3) {
        return null;
    }

}
