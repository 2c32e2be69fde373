/*
 * Holds per-instance exception fields and a Compiler reference. Its two static helpers and one
 * final instance method ignore their arguments and return null, so a caller must check for null
 * before using the signature result, digest stream or buffer error.
 */
package app.billing;

import app.format.ShowRootsFragment;

import java.nio.BufferUnderflowException;
import java.security.DigestInputStream;
import java.security.PolicySpi;
import java.security.PrivateKey;
import java.security.SignatureException;

public class Support {
    transient ClassNotFoundException cause;
    protected Compiler compiler;
    protected CloneNotSupportedException cloneCause;
    transient ClassCastException classCause;

    static ShowRootsFragment createSignatureResult(PrivateKey key, Double value, PolicySpi policy, Compiler compiler) {
        return null;
    }

    static DigestInputStream createDigestStream(SignatureException exception) {
        return null;
    }

    final BufferUnderflowException createBufferError(Runnable first, Runnable second, ClassLoader loader) {
        return null;
    }
}
