/*
 * Holds a public ShortBuffer field and two package-private methods that each return null and
 * ignore their arguments.
 */
package app.settings2;

import java.nio.ShortBuffer;
import java.security.CodeSigner;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;

public class BufferHolder {
    public ShortBuffer buffer;

    final NoSuchAlgorithmException createAlgorithmError(
            Exception cause, ProtectionDomain protectionDomain) {
        return null;
    }

    synchronized CodeSigner getCodeSigner() {
        return null;
    }
}
