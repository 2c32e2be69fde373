/*
 * Declares an abstract class with two public exception fields and three methods, each ignoring its
 * arguments and returning null. None of them touch the fields.
 */
package stubs;

import app.ui.converter.ConversionFragment;
import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.security.InvalidParameterException;
import java.security.MessageDigestSpi;
import java.security.PKCS12Attribute;
import java.security.SecureClassLoader;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.time.YearMonth;
import java.util.AbstractQueue;

abstract class KeyStoreStubs {
    public UnrecoverableKeyException keyError;

    /**
     * Static, so it is callable without an instance.
     */
    static AutoCloseable nullCloseable(Short keys, Exception tree, PKCS12Attribute space, AlgorithmConstraints table) {
        return null;
    }

    public InvalidParameterException paramError;

    protected AbstractQueue nullQueue(Identity fragment, YearMonth rightExpr, ConversionFragment value) {
        return null;
    }

    /**
     * synchronized takes the instance's monitor for a body that only returns null.
     */
    synchronized MessageDigestSpi nullDigestSpi(SignatureSpi dest, SecureClassLoader caller) {
        return null;
    }
}
