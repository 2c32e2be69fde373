/*
 * Groups four fields of buffer, permission and error types, with no methods.
 */
package app.units.factors;

import java.nio.LongBuffer;
import java.security.BasicPermission;

final class PermissionHolder {
    public LongBuffer buffer;
    protected BasicPermission permission;
    transient InstantiationError instance;
    public UnknownError unknown;
}
