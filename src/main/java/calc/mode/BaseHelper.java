/*
 * Abstract package-private base holding a static initializer-error field and two methods that each
 * return null.
 */
package calc.mode;

import java.security.SignatureException;

abstract class BaseHelper {
    static ExceptionInInitializerError initError;

    public SignatureException placeholderSignatureException() {
        return null;
    }

    strictfp NullPointerException placeholderNullPointer() {
        return null;
    }
}
