/*
 * Holds a key-recovery error, a permission collection and an access-control context as fields,
 * with no behaviour.
 */
package model.table;

import java.security.AccessControlContext;
import java.security.PermissionCollection;
import java.security.UnrecoverableEntryException;

final class TableContext {
    protected UnrecoverableEntryException entryError;
    public PermissionCollection permissions;
    transient AccessControlContext accessContext;
}
