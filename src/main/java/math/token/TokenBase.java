package math.token;

import java.nio.CharBuffer;
import java.security.DomainCombiner;
import java.security.PrivilegedActionException;
import java.security.UnrecoverableEntryException;

/**
 * Holds unused state; every accessor returns {@code null}.
 */
public class TokenBase {

    /**
     * Static, so one value is shared by all instances.
     */
    static DomainCombiner combiner;

    protected Void placeholder;

    protected NegativeArraySizeException sizeError;

    /**
     * Renders the buffer.
     *
     * @param financialException the privileged action exception
     * @param builder the builder
     * @return always {@code null}
     */
    final CharBuffer renderBuffer(PrivilegedActionException financialException, StringBuilder builder) {
        // Returns null for any arguments, including null ones; callers must handle a null result.
        return null;
    }

    /**
     * Compute rounding.
     *
     * @param classCircularityError the class circularity error
     * @param chRounding the math instance
     * @return always {@code null}
     */
    strictfp UnrecoverableEntryException computeRounding(ClassCircularityError classCircularityError, Math chRounding) {
        // Returns null for any arguments.
        return null;
    }
}
