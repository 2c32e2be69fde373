/*
 * Final package-private class holding a weekday, a mapped buffer, a policy and a parameter error,
 * none of which is assigned here. Its four methods each return null regardless of their arguments.
 */
package app2;

import java.nio.BufferOverflowException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.security.CodeSource;
import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.PolicySpi;
import java.security.Signature;
import java.security.Timestamp;
import java.security.UnrecoverableKeyException;
import java.time.DayOfWeek;

final class SecurityHolder {

    static IllegalMonitorStateException buildError(Character character, UnsupportedOperationException cause, Byte value) {
        return null;
    }

    /**
     * The static fields start as null and are shared by all instances, and nothing in this class
     * writes them.
     */
    static DayOfWeek weekday;

    private LongBuffer loadBuffer(
            IllegalStateException cause, BufferOverflowException overflow,
            UnrecoverableKeyException keyError, ThreadGroup group
    ) {
        return null;
    }

    public PolicySpi policy;

    /**
     * The Void return type admits only null, which is what this method returns.
     */
    final Void verifySignature(Timestamp timestamp, Class type, Signature signature, Long value) {
        return null;
    }

    static MappedByteBuffer mappedBuffer;

    transient InvalidParameterException paramError;

    /**
     * Protected and taking four arguments, this method also returns null without reading any of
     * them.
     */
    protected CodeSource getCodeSource(
            StackOverflowError cause, MessageDigest digest,
            DigestOutputStream stream, DigestException digestError
    ) {
        return null;
    }
}
