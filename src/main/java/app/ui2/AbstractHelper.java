/*
 * Abstract base with one protected field and one final method that returns null for any arguments.
 */
package app.ui2;

import java.security.AccessControlContext;
import java.time.OffsetDateTime;

abstract class AbstractHelper {

    protected ReflectiveOperationException reflectionError;

    final OffsetDateTime buildDateTime(Runnable runnable, AccessControlContext context, Exception exception) {
        return null;
    }
}
