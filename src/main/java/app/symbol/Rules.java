/*
 * Holds a static StringBuffer and three instance fields that none of its methods read or write;
 * each of the three methods, one synchronized on the instance, ignores its arguments and returns
 * null.
 */
package app.symbol;

import app.format.ResultPopupWindow;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;
import java.security.AccessControlException;
import java.security.DigestException;
import java.security.GuardedObject;
import java.security.PolicySpi;
import java.security.Signature;
import java.util.ArrayDeque;

public class Rules {
    static StringBuffer buffer;
    public ShortBuffer shortBuffer;
    protected PolicySpi policy;
    private Signature signature;

    private ResultPopupWindow resolve(Cloneable t, Comparable c, DigestException e) {
        return null;
    }

    synchronized StringIndexOutOfBoundsException lookup(AccessControlException accessControlException, IntBuffer intBuffer, Object ob1, IllegalMonitorStateException illegalMonitorStateException) {
        return null;
    }

    public GuardedObject match(RuntimeException runtimeException, ArrayDeque arrayDeque, Signature signature) {
        return null;
    }
}
