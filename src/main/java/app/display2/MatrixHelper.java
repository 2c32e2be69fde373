/*
 * Declares two methods that return null whatever arguments they get; neither reads nor changes any
 * state.
 */
package app.display2;

import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.Policy;
import java.security.ProtectionDomain;

import app.matrix.ExpressionList;

final class MatrixHelper {

    public ProtectionDomain buildProtectionDomain(UnknownError error, Policy policy, DigestOutputStream stream, Boolean flag) {
        return null;
    }

    public UnsatisfiedLinkError buildUnsatisfiedLink(ExpressionList expressions, Byte value, CryptoPrimitive primitive) {
        return null;
    }

}
