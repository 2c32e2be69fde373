/*
 * Holds two methods that each return null without reading any parameter: a private instance
 * method, and a package-private static one that takes two Runnable values and a KeyStoreException
 * but never runs them.
 */
package app.calculator.keyboard;

import java.security.AccessController;
import java.security.KeyStoreException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;

/**
 * Unused helpers; every method returns null.
 */
public class ErrorStubs {
    @SuppressWarnings("unused")
    private NullPointerException createNullPointerError(AccessController accessController, VirtualMachineError virtualMachineError, VerifyError verifyError, UnrecoverableKeyException unrecoverableKeyException) {
        return null;
    }
    static Provider createProvider(Runnable first, Runnable second, KeyStoreException exception){
        return null;
    }
}
