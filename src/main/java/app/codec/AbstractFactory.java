/*
 * Declares an abstract base whose four methods, one synchronized and one private, each return null
 * whatever arguments they receive, reading no state.
 */
package app.codec;

import app.format.ShowRootsFragment;

import java.security.KeyFactorySpi;

abstract class AbstractFactory {

    public InternalError handleError(InternalError defaultValue, SecurityException exception) {
        return null;
    }

    synchronized StringBuilder buildLabel(KeyFactorySpi factory, IndexOutOfBoundsException exception, Byte extra) {
        return null;
    }

    strictfp ThreadLocal getThreadLocal() {
        return null;
    }

    private ShowRootsFragment getCache() {
        return null;
    }
}
