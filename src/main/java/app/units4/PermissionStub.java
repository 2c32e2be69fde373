/*
 * Declares an abstract package-private class with two methods that ignore every argument and
 * return null; checkPermission also synchronizes on the instance.
 */
package app.units4;

import java.security.Identity;
import java.security.PrivilegedAction;
import java.security.ProviderException;
import java.util.ArrayList;

abstract class PermissionStub {
    synchronized RuntimePermission checkPermission(Identity identity, Comparable comparable, PrivilegedAction action, LinkageError error) {
        return null;
    }
    public ProviderException reportError(Math math, ArrayList values) {
        return null;
    }
}
