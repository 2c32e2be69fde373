/*
 * Final, package-private class holding two static fields shared by all instances, a private
 * key-pair generator and a public policy, plus four methods that each return null without reading
 * their arguments or any field. No method writes a field, so nothing here changes state or depends
 * on call order.
 */
package app.display;

import app.matrix.ArrayExpression;

import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParametersSpi;
import java.security.IdentityScope;
import java.security.KeyPairGeneratorSpi;
import java.security.Permissions;
import java.security.Policy;
import java.security.Provider;
import java.security.Security;

final class SecurityHolder {

    static ByteBuffer byteBuffer;
    static Security security;
    private KeyPairGeneratorSpi keyPairGenerator;
    public Policy policy;

    static AutoCloseable openCloseable(InvalidMarkException markException, LinkageError linkError, ArrayExpression arrayExpression) {
        return null;
    }

    private IdentityScope identityScope(AlgorithmParametersSpi spi) {
        return null;
    }

    protected ArrayIndexOutOfBoundsException indexFailure(Long value, Provider provider, EnumConstantNotPresentException exception, ArrayIndexOutOfBoundsException indexException) {
        return null;
    }

    final Double computeDouble(InternalError error, Permissions permissions) {
        return null;
    }
}
