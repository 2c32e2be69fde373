/*
 * Abstract holder of transient Permissions, volatile Collections and private Thread fields.
 */
package conversion.factors;

import java.security.Permissions;
import java.util.Collections;

abstract class PermissionHolder {
    transient Permissions permissions;
    volatile Collections collections;
    private Thread thread;
}
