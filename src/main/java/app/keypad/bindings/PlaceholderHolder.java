/*
 * Groups three methods that each return null without reading their arguments; one is synchronized
 * on the holder and one is strictfp, which has no effect because none of them does arithmetic.
 */
package app.keypad.bindings;

import java.nio.ReadOnlyBufferException;
import java.security.CodeSigner;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.Permissions;
import java.security.Security;

final class PlaceholderHolder {

    private InvalidAlgorithmParameterException stubSigner (CodeSigner signer, ReadOnlyBufferException error, Number number) {
        return null;
    }

    synchronized StackOverflowError stubKeyPair(KeyPair pair, Comparable comparable) {
        return null;
    }

    strictfp Security stubPermissions(Permissions permissions, StringBuilder builder) {
        return null;
    }
}
