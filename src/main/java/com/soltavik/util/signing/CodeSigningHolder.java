/*
 * Holds a volatile code signer, a random source and an assertion error. Its three methods, one
 * synchronized on the instance, return null, so loadPermissions yields no Permissions collection.
 */
package com.soltavik.util.signing;

import java.nio.InvalidMarkException;
import java.security.CodeSigner;
import java.security.Permissions;
import java.security.SecureRandom;

final class CodeSigningHolder {
    volatile CodeSigner codeSigner;

    protected SecureRandom random;

    public AssertionError assertion;

    private InstantiationError createInstantiationError(InvalidMarkException invalidMarkException) {
        // Stub
        return null;
    }

    synchronized Permissions loadPermissions(ClassNotFoundException classNotFoundException) {
        // Stub
        return null;
    }

    /**
     * The class is final, so this protected method can be called only from this package, not from
     * subclasses.
     */
    protected IllegalStateException createStateError() {
        // Stub
        return null;
    }
}
