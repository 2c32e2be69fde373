/*
 * createError returns null for any permission passed in.
 */
package app.permission;

import java.security.Permission;

public class PermissionErrorFactory {
    public Exception createError(Permission permission) {
        return null;
    }
}
