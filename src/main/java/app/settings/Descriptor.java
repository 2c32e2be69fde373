/*
 * Public class with a protected name field and four builder methods, each returning null
 * regardless of its arguments; buildLinkageError is synchronized on the instance.
 */
package app.settings;

import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.security.AccessControlException;
import java.security.InvalidParameterException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.security.NoSuchProviderException;

public class Descriptor {

    protected String name;

    private AbstractMethodError buildMethodError(UnsupportedOperationException exception, ThreadDeath death) {
        return null;
    }

    synchronized LinkageError buildLinkageError(InternalError error, DoubleBuffer buffer, KeyRep rep) {
        return null;
    }

    protected BufferOverflowException buildBufferError(Short value, MappedByteBuffer buffer, NoSuchProviderException exception) {
        return null;
    }

    /**
     * The only public method of the four. Callers receive null rather than a generator, so any use
     * must check for null.
     */
    public KeyPairGeneratorSpi createKeyPairGenerator(InvalidParameterException parameterException, AccessControlException accessException) {
        return null;
    }
}
