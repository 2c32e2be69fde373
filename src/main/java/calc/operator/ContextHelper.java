/*
 * Declares three methods, each returning null for any arguments; two are strictfp, which fixes
 * floating-point rules, though neither does arithmetic.
 */
package calc.operator;

import java.security.AccessControlContext;
import java.security.Principal;
import java.security.SecureRandom;

public class ContextHelper {

    /**
     * Private, so only code inside this class can call it.
     */
    private AccessControlContext createContext(Double value, TypeNotPresentException typeNotPresentException, ExceptionInInitializerError exceptionInInitializerError, Exception badFileFormatException) {
        return null;
    }

    strictfp LinkageError createLinkError(ClassCastException classCastException, AssertionError assertionError, Principal principal, Comparable comparable) {
        return null;
    }

    strictfp SecureRandom createRandom(VirtualMachineError virtualMachineError, ArithmeticException arithmeticException) {
        return null;
    }
}
