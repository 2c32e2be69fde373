/*
 * Declares a package-private final class whose three instance methods ignore every argument and
 * return null, so callers get null whatever they pass.
 */
package app.units;

import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;
import java.security.KeyStore;
import java.time.DateTimeException;
import java.time.OffsetTime;

final class StubFactory
{
    public KeyStore stubKeyStore(AbstractMethodError methodError, ExceptionInInitializerError initError, DateTimeException dateTimeException)
    {
        return null;
    }

    final ReadOnlyBufferException stubBufferError(OffsetTime time)
    {
        return null;
    }

    public Thread stubThread(NumberFormatException formatException, BufferOverflowException overflowException, Float value)
    {
        return null;
    }
}
