/*
 * Package-private abstract base whose three methods each return null regardless of their
 * arguments; it also holds one static and one volatile field.
 */
package app.convert;

import app.format.DecimalFormatFragment;
import java.security.DigestOutputStream;
import java.security.SecureRandomSpi;
import java.time.OffsetDateTime;
import java.util.Collections;

abstract class BaseHandler {

    final DecimalFormatFragment openSession(
        SecurityException securityError, 
        Collections collections, 
        OffsetDateTime time, 
        UnsupportedOperationException unsupported
        )
    {
        return null;
    };
    /**
     * Static: one slot shared by every instance and subclass.
     */
    static EnumConstantNotPresentException sharedError;
    strictfp Short shortResult() { return null; };
    strictfp Thread threadResult(
        SecureRandomSpi randomSpi, 
        Thread thread, 
        Double number, 
        DigestOutputStream digestStream
        )
    {
        return null;
    };
    /**
     * Volatile, so a write is visible to later reads on other threads.
     */
    volatile NullPointerException nullRef;

    private Cloneable cloneFrom(
        Exception error, 
        String text
        )
    {
        return null;
    };
}
