/*
 * Package-private abstract class with no state whose four methods each return null without reading
 * their arguments, so calling them has no effect and needs no order. One is static, one protected,
 * and two are strictfp, which only governs floating-point arithmetic that none of them performs.
 */
package app.display;

import java.nio.InvalidMarkException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.PrivilegedActionException;
import java.security.Signer;
import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;

abstract class ErrorFactory {

    static KeyException signerError(Signer signer) {
        return null;
    }

    strictfp ArithmeticException threadError(Thread thread, Comparator comparator, ThreadGroup group, StringBuffer buffer) {
        return null;
    }

    strictfp PrivilegedActionException parameterError(AlgorithmParameters parameters, ZoneOffset offset, NoSuchFieldException exception) {
        return null;
    }

    protected DateTimeException listError(ArrayList list, InvalidAlgorithmParameterException parameterException, InvalidMarkException markException, ClassCircularityError errorCause) {
        return null;
    }
}
