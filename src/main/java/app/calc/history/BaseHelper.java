/*
 * Abstract base with three fields that nothing here assigns and a resolve method that ignores its
 * arguments and returns null.
 */
package app.calc.history;

import java.security.KeyFactory;
import java.security.SignedObject;
import java.security.Signer;

abstract class BaseHelper {
    protected VirtualMachineError fault;
    public ExceptionInInitializerError error;
    static Number cached;

    strictfp Byte resolve(SignedObject signedObject, Signer signer, KeyFactory factory) {
        return null;
    }
}
