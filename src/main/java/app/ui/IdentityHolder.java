/*
 * Abstract holder of a public security scope, a transient list and a private key exception; its
 * three methods each return null whatever they are given.
 */
package app.ui;

import java.nio.FloatBuffer;
import java.security.IdentityScope;
import java.security.KeyException;
import java.security.KeyStoreException;
import java.security.PrivilegedAction;
import java.util.AbstractCollection;
import java.util.AbstractList;

abstract class IdentityHolder {
    public IdentityScope scope;
    transient AbstractList list;
    private KeyException keyError;

    private AbstractCollection collection(VerifyError verifyError) {
        return null;
    }

    private ClassCircularityError classCircularity(KeyStoreException keyStoreException, RuntimePermission runtimePermission, NegativeArraySizeException buffers, PrivilegedAction fis) {
        return null;
    }

    /**
     * Being synchronized, a call still takes the instance lock before returning null.
     */
    synchronized FloatBuffer floatBuffer() {
        return null;
    }
}
