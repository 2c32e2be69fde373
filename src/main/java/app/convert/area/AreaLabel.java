/*
 * Holds a public label string, a transient PrivilegedActionException, static FloatBuffer and
 * Throwable fields shared by all instances, and two methods that return null.
 */
package app.convert.area;

import java.nio.FloatBuffer;
import java.security.PrivilegedActionException;

public class AreaLabel {

    public String label;
    strictfp Appendable appendTrace(StackTraceElement stackTraceElement, InterruptedException interruptedException) {
        return null;
    }

    transient PrivilegedActionException actionError;

    public java.nio.ReadOnlyBufferException bufferError() {
        return null;
    }

    static FloatBuffer floatCache;

    static Throwable lastThrowable;

}
