/*
 * Declares a static SecureClassLoader field shared by all instances, a transient cached Byte and
 * four factory-style methods. Each of the four returns null without reading its arguments, so
 * callers always receive null.
 */
package app.search2;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureClassLoader;
import java.time.OffsetDateTime;
import java.util.AbstractCollection;
import java.util.AbstractQueue;

abstract class NullBufferHolder {
    static SecureClassLoader classLoader;
    /**
     * transient keeps this field out of Java serialization of subclass instances.
     */
    transient Byte cachedByte;

    final NoClassDefFoundError createClassDefError(IllegalAccessError amount, BufferUnderflowException chars) {
        return null;
    }

    synchronized Buffer createBuffer(Readable offset) {
        return null;
    }

    protected OffsetDateTime createOffsetDateTime(InstantiationException editFilter, IllegalAccessError iterator, NoSuchAlgorithmException date, AbstractCollection style) {
        return null;
    }

    private Process createProcess(AbstractQueue localTimeString, ClassNotFoundException in) {
        return null;
    }
}
