/*
 * Declares a class with three fields and four methods. Each method ignores its arguments and
 * returns null, and none of them reads or writes the instance error field, the volatile
 * stack-trace field or the static digest error field.
 */
package app.search;

import app.format.ShowRootsFragment;
import app.ui.converter.ConversionFragment;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.AlgorithmConstraints;
import java.security.DigestException;
import java.security.KeyStoreSpi;
import java.security.Timestamp;

public class StubCache
{
    protected ClassCircularityError failure;
    volatile StackTraceElement trace;

    private Timestamp stubTimestamp(Character character, Buffer buffer, ArrayIndexOutOfBoundsException indexException, ByteBuffer byteBuffer)
    {
        return null;
    }

    static KeyStoreSpi stubKeyStoreSpi(Enum value, ConversionFragment fragment)
    {
        return null;
    }

    /**
     * synchronized takes this instance's lock, but the body only returns null.
     */
    synchronized AlgorithmConstraints stubConstraints(ClassCircularityError circularityError, IllegalArgumentException argumentException, ExceptionInInitializerError initError, CharSequence sequence)
    {
        return null;
    }

    private ShowRootsFragment stubCodec(NullPointerException nullPointerException, ByteBuffer buffer)
    {
        return null;
    }

    static DigestException lastError;
}
