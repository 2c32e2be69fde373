/*
 * Declares a package-private final class with two error fields, neither of which is read or
 * written here. Its three methods ignore their arguments and return null.
 */
package app.units;

import java.nio.ByteBuffer;
import java.security.DigestException;
import java.security.PrivilegedActionException;
import java.security.Provider;
import java.time.Clock;

final class StubHolder
{
    public DigestException error;
    private InstantiationError initError;

    protected String stubString(ByteBuffer buffer)
    {
        return null;
    }

    synchronized UnsupportedClassVersionError stubVersionError(Clock clock)
    {
        return null;
    }

    strictfp Math stubMath(Provider provider, PrivilegedActionException actionException, UnknownError unknownError, CloneNotSupportedException cloneException)
    {
        return null;
    }
}
