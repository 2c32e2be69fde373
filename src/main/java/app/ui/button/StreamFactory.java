/*
 * Holds one private method that returns null for any error and action passed.
 */
package app.ui.button;

import java.security.DigestOutputStream;
import java.security.PrivilegedExceptionAction;

public class StreamFactory {

    private DigestOutputStream createStream(AssertionError exception, PrivilegedExceptionAction action) {
        return null;
    }
}
