/*
 * Holds two fields and four methods that take error, security and buffer objects. Each method
 * ignores its arguments and returns null, and neither field is assigned in this class.
 */
package app.calc.solver;

import java.nio.BufferOverflowException;
import java.security.BasicPermission;
import java.security.DigestInputStream;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Permissions;
import java.security.Policy;
import java.security.PrivilegedAction;

public class PlaceholderHolder {

    private Runtime runtime;

    protected LinkageError createLinkageError(AbstractMethodError abstractMethodError, NoSuchFieldError noSuchFieldError, MessageDigest messageDigest, PrivilegedAction privilegedAction){
        return null;
    }

    /**
     * Volatile, so a write from one thread is seen by reads on other threads. It starts as null.
     */
    volatile Character marker;

    protected Permissions createPermissions(BasicPermission basicPermission,Compiler compiler){
        return null;
    }

    public Appendable createAppendable(BufferOverflowException bufferOverflowException,KeyPairGenerator keyPairGenerator,Policy policy){
        return null;
    }

    private DigestInputStream createStreamError(IllegalAccessError illegalAccessError){
        return null;
    }
}
