/*
 * Declares an abstract type with two overridable methods, each returning null whatever arguments
 * it receives.
 */
package c.f.a.a.eval;

import java.nio.ByteBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.GeneralSecurityException;
import java.security.SecurityPermission;
import java.time.LocalDateTime;

abstract class Operand {

    /**
     * None of the four parameters is read, so the result is null for any input.
     */
    public ByteBuffer allocateBuffer(Short shortValue,
                                     GeneralSecurityException error,
                                     SecurityPermission permission,
                                     Runnable task) {
        return null;
    }

    protected LocalDateTime toDateTime(DomainLoadStoreParameter result) {
        return null;
    }
}
