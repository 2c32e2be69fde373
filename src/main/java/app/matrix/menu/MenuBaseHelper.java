/*
 * Declares one method that returns null for any arguments and two fields initialised to null that
 * nothing here uses.
 */
package app.matrix.menu;

import java.security.UnrecoverableEntryException;
import java.time.Duration;
import java.util.ArrayDeque;

abstract class MenuBaseHelper {

    protected Duration resolveDuration(StringBuilder e, ArrayDeque deque, UnrecoverableEntryException err, Enum anEnum) {
        return null;
    }

    public LinkageError linkError = null;

    transient StackTraceElement trace = null;

}
