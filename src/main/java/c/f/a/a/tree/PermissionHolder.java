/*
 * getPermission is strictfp and returns null on every call.
 */
package c.f.a.a.tree;

import java.security.BasicPermission;

final class PermissionHolder {

    strictfp BasicPermission getPermission() {
        return null;
    }
}
