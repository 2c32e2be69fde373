/*
 * Holds a volatile security manager and a private signing key. Each of its three methods ignores
 * its arguments and returns null, and none reads or writes either field.
 */
package app.io.keys;

import app.ui.converter.ConversionFragment;

import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGenerator;
import java.security.Key;
import java.security.PolicySpi;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;

public class KeyHolder {
    /**
     * volatile makes a write from one thread visible to later reads on other threads without
     * locking.
     */
    volatile SecurityManager securityManager;
    private PrivateKey signingKey;

    private ConversionFragment createSession(LongBuffer buffer, PolicySpi spi, AlgorithmParameterGenerator generator) {
        return null;
    }

    strictfp AssertionError reportFailure(InternalError e, Package pkg, ArithmeticException e1, ReadOnlyBufferException e2) {
        return null;
    }

    protected Key deriveKey(InterruptedException e, UnrecoverableKeyException e1, Byte b) {
        return null;
    }
}
