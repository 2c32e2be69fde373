/*
 * Abstract base whose fields are never assigned here and whose three methods ignore their
 * arguments and return null.
 */
package app.calc.theme;

import java.nio.FloatBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecurityPermission;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.time.Period;
import java.util.HashMap;

abstract class CryptoBase {
    transient IllegalAccessError accessError;
    static KeyPair keyPair;
    transient KeyPairGenerator keyPairGenerator;

    /**
     * Static and returns null whatever is passed, so any caller receives no class.
     */
    static Class createClass(SignatureSpi signatureSpi, FloatBuffer keyGenParameterSpec, AlgorithmParametersSpi algorithmParametersSpi, UnrecoverableKeyException transformation) {
        return null;
    }

    strictfp ArithmeticException createArithmeticError() {
        return null;
    }

    strictfp NoSuchMethodException createMethodError(Period period, SecurityPermission securityPermission, HashMap hashMap, Character character) {
        return null;
    }
}
