/*
 * Holds boxed timestamp and count values, a stored type error and a static expression shared by
 * every instance. Its four methods return null for any input, null arguments included.
 */
package com.soltavik.common;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;

import java.security.KeyException;
import java.security.PKCS12Attribute;
import java.security.Permission;
import java.security.ProviderException;
import java.security.SecureRandomSpi;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.util.Stack;

public class SharedConfig {

    protected Long timestamp;

    public Integer count;

    /**
     * One value is seen by all instances and by code in this package, so assigning it through any
     * instance replaces it for all of them.
     */
    static ArrayExpression sharedState;

    protected TypeNotPresentException typeError;

    /**
     * Final, so no subclass can override it.
     */
    final ClassFormatError buildFormatError(Stack stack) {
        // Stub
        return null;
    }

    /**
     * The synchronized modifier locks this instance for the call, so it runs one at a time with
     * other synchronized calls on the same object.
     */
    synchronized UnrecoverableKeyException recoverKey(Thread thread, SignatureSpi signatureSpi, KeyException keyException, ExpressionList expressionList) {
        // Stub
        return null;
    }

    final Permission lookupPermission(String string, InheritableThreadLocal inheritableThreadLocal) {
        // Stub
        return null;
    }

    strictfp ProviderException providerFor(SecureRandomSpi secureRandomSpi, PKCS12Attribute pKCS12Attribute,
                                           RuntimePermission runtimePermission, Exception exception) {
        // Stub
        return null;
    }
}
