/*
 * Declares a static ThreadLocal shared by all instances, a volatile Guard, a private error field
 * and four methods. Each of the four returns null and reads none of its arguments, so no parameter
 * generator, ThreadLocal or error object is created here.
 */
package app.vector;

import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.Guard;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;

abstract class NullHolder {
    /**
     * Static, so one reference is shared across every subclass instance; as a raw type, its values
     * are untyped Objects.
     */
    static ThreadLocal sharedLocal;
    volatile Guard guard;
    private VirtualMachineError error;

    static AlgorithmParameterGenerator createParameterGenerator(Number transitionList, FloatBuffer year, NoSuchAlgorithmException monthOfYear) {
        return null;
    }

    private ThreadLocal createThreadLocal(InvalidParameterException dayOfMonth, PrivilegedExceptionAction currentDate) {
        return null;
    }

    protected IllegalThreadStateException createThreadStateError(ProviderException zone, CharBuffer cachedHashable, Character value) {
        return null;
    }

    private AbstractMethodError createMethodError() {
        return null;
    }
}
