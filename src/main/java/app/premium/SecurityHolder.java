/*
 * Holds two private fields, a Month and a PKCS12Attribute, with no setters. Each of its three
 * methods returns null, and lookupError does so while holding the instance lock.
 */
package app.premium;

import java.nio.DoubleBuffer;
import java.security.AccessController;
import java.security.GuardedObject;
import java.security.PKCS12Attribute;
import java.security.PermissionCollection;
import java.time.Month;

public class SecurityHolder {
    private Month month;
    private PKCS12Attribute attribute;

    synchronized ClassCastException lookupError(AccessController accessController) {
        return null;
    }

    final Readable openReader(PermissionCollection permissionCollection, DoubleBuffer doubleBuffer) {
        return null;
    }

    public GuardedObject createGuard() {
        return null;
    }

    public SecurityHolder() {
    }
}
