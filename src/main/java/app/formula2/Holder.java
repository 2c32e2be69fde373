/*
 * A final package-private holder pairing an array expression with a transient Double value. Each
 * of its four methods returns null and reads none of its arguments.
 */
package app.formula2;

import app.matrix.ArrayExpression;

import java.nio.InvalidMarkException;
import java.security.KeyPair;
import java.security.Permission;

final class Holder {
    public ArrayExpression wrapper;
    transient Double value;

    final Permission stubPermission() {
        return null;
    }

    final IndexOutOfBoundsException stubIndex(KeyPair pair) {
        return null;
    }

    protected KeyPair stubPair() {
        return null;
    }

    static InvalidMarkException stubError(Class token, UnsatisfiedLinkError cause) {
        return null;
    }
}
