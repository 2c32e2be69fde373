/*
 * Groups a volatile LongBuffer, two exception fields and three methods. Each method returns null
 * and ignores its parameters, so none builds a guarded object, throwable or buffer.
 */
package app.search2;

import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.security.AlgorithmParameters;
import java.security.GuardedObject;
import java.security.SecureClassLoader;
import java.time.ZoneOffset;

final class NullGuardHolder {
    /**
     * volatile makes writes to this field visible to other threads without locking.
     */
    volatile LongBuffer longBuffer;
    public NegativeArraySizeException negativeSizeError;
    private CloneNotSupportedException cloneError;

    private GuardedObject createGuardedObject(Compiler formats, StackOverflowError currentTime, ZoneOffset longString) {
        return null;
    }

    public Throwable getThrowable(SecureClassLoader timePattern) {
        return null;
    }

    final Buffer createBufferState(AlgorithmParameters day, UnsupportedClassVersionError string, CharBuffer y) {
        return null;
    }
}
