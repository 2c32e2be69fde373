/*
 * Package-private abstract class whose only method, getSignedObject, returns null for any
 * arguments.
 */
package solve.result;

import java.nio.ShortBuffer;
import java.security.Permissions;
import java.security.SignedObject;

abstract class SolutionBase {

    public SignedObject getSignedObject(ShortBuffer buffer, Permissions permissions, InterruptedException exception, AutoCloseable closeable) {
        return null;
    }
}
