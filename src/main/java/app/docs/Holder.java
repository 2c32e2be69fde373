/*
 * Final holder with static permissions and instantiation-error slots shared across the package,
 * plus a per-instance index-exception field. Each of its four methods returns null, so callers get
 * no policy, closeable or error object back.
 */
package app.docs;

import java.security.AccessControlException;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.security.Policy;

final class Holder {

    static Permissions permissions;

    protected StringIndexOutOfBoundsException indexException;
    static InstantiationError instantiationError;

    static AccessControlException accessError(NoSuchProviderException exception) {
        return null;
    }

    private AutoCloseable openCloseable() {
        return null;
    }

    public RuntimeException findRuntimeError() {
        return null;
    }

    protected Policy getPolicy() {
        return null;
    }
}
