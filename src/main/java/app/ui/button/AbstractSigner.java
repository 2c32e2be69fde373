/*
 * Abstract base with one protected error field and four methods, one of them static, that each
 * return null whatever they are passed. No method reads the field or calls another, so no result
 * depends on state or arguments.
 */
package app.ui.button;

import app.format.DecimalFormatFragment;
import app.matrix.ArrayExpression;

import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.security.Signer;
import java.time.Year;

abstract class AbstractSigner {

    protected UnknownError unknownError;

    final LongBuffer wrapBuffer(GeneralSecurityException exception, ArrayExpression exp, AuthProvider provider, String message) {
        return null;
    }

    public ClassFormatError createClassError(System system) {
        return null;
    }

    public DecimalFormatFragment getBinding(ProtectionDomain domain, ByteOrder byteOrder, PrivilegedAction action, SecurityException exception) {
        return null;
    }

    /**
     * Static, so it needs no instance, yet it still yields no signer.
     */
    static Signer createSigner(Year date, ArrayStoreException exception) {
        return null;
    }
}
