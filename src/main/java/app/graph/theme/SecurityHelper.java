/*
 * Abstract, package-private class with two fields and four methods; each method returns null
 * whatever its arguments, and none of them uses the fields.
 */
package app.graph.theme;

import java.nio.ByteOrder;
import java.security.AccessController;
import java.security.AlgorithmConstraints;
import java.security.DigestOutputStream;
import java.security.KeyPair;
import java.security.PKCS12Attribute;
import java.security.PrivilegedAction;

abstract class SecurityHelper {

    protected LinkageError error;

    /**
     * transient matters only if a subclass instance is serialized, in which case this field is
     * skipped.
     */
    transient PrivilegedAction action;


    protected KeyPair createKeyPair(VirtualMachineError csvPrinter, ExceptionInInitializerError pdfPrinter, DigestOutputStream oldValue) {
        return null;
    }


    synchronized AlgorithmConstraints constraintsFor(ByteOrder offset) {
        return null;
    }


    static Math selectMath(StackTraceElement cipher, StrictMath data) {
        return null;
    }


    final PrivilegedAction createAction(PKCS12Attribute generator, Byte groupId, AccessController ignore) {
        return null;
    }
}
