/*
 * Declares three methods that take exception, buffer, security and regex objects. Each method
 * ignores its arguments and returns null, and the class keeps no state.
 */
package app.calc.solver;

import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.Certificate;
import java.security.DigestOutputStream;
import java.security.KeyException;
import java.security.SecureClassLoader;
import java.util.AbstractList;
import java.util.regex.Pattern;

public class ErrorFactory {
    /**
     * Static, so it needs no instance. The result is null for any input.
     */
    static ByteOrder getByteOrder(KeyException keyException, DigestOutputStream digestOutputStream){
        return null;
    }

    strictfp BufferOverflowException createOverflowError(IntBuffer intBuffer, AbstractList list, StringIndexOutOfBoundsException indexOutOfBoundsException){
        return null;
    }

    private TypeNotPresentException createLoaderError(Pattern pattern,Certificate certificate,SecureClassLoader secureClassLoader){
        return null;
    }
}
