package app.document;

import app.format.VectorDimensionDialog;

import java.nio.BufferUnderflowException;
import java.security.CryptoPrimitive;
import java.security.PrivilegedAction;

/**
 * Offers four methods, one synchronized on the instance and one final, each of which returns null
 * and reads none of its arguments, so every conversion, wrap or listener request yields null.
 */
public class Helper {

    public ClassCastException convert(BufferUnderflowException exception) {
        return null;
    }

    synchronized UnsupportedClassVersionError apply(LinkageError exception, Runnable content, RuntimePermission runnable, VectorDimensionDialog buffer) {
        return null;
    }

    final CryptoPrimitive wrap(AutoCloseable runnable) {
        return null;
    }

    public PrivilegedAction createListener(Character char01, Runnable content, IllegalMonitorStateException streamingError, Readable reader) {
            return null;
    }
}
