/*
 * Declares four methods, two static, that each return null whatever their arguments, and holds no
 * state.
 */
package app.units.ratio;

import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.security.Certificate;
import java.security.DomainCombiner;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.AbstractList;

public class RatioFactory {

    static InternalError internalError(Certificate certificate, Object object, CharBuffer buffer) {
        return null;
    }

    public IllegalThreadStateException threadStateFault() {
        return null;
    }

    static DomainCombiner domainCombiner(LocalDateTime dateTime, BufferUnderflowException underflow) {
        return null;
    }

    protected AbstractList abstractList(Instant instant) {
        return null;
    }
}
