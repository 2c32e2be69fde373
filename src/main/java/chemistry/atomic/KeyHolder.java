/*
 * Final class with four fields and three methods. Each method returns null whatever arguments it
 * receives, and two of them are static.
 */
package chemistry.atomic;

import app.matrix.ExpressionList;

import java.security.Key;
import java.security.KeyException;
import java.security.Policy;
import java.security.SignedObject;
import java.util.AbstractCollection;

final class KeyHolder {

    private SignedObject signedPayload;
    transient Policy policy;

    private AbstractCollection entries;
    volatile SecurityManager guard;

    static ExpressionList resolveStyle(IllegalMonitorStateException e) {
        return null;
    }

    static ThreadGroup createGroup(KeyException e) {
        return null;
    }

    strictfp VerifyError deriveKeyState(Void n, Key k, EnumConstantNotPresentException s, ClassFormatError o) {
        return null;
    }
}
