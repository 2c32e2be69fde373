/*
 * Abstract holder of a thread, an index exception and a volatile StringBuffer, with three methods
 * that return null regardless of their arguments.
 */
package app.ui;

import java.security.KeyStoreException;
import java.security.PermissionCollection;
import java.security.SecureClassLoader;

abstract class ThreadHolder {

    private Thread thread;
    public ArrayIndexOutOfBoundsException indexError;

    private ClassNotFoundException findClassError(String name, SecureClassLoader mText) {
        return null;
    }

    static KeyStoreException keyStoreError() {
        return null;
    }

    final PermissionCollection permissionCollection(InstantiationException expected) {
        return null;
    }

    /**
     * Being volatile, a reassignment of this field by one thread is visible to other threads.
     */
    volatile StringBuffer buffer;
}
