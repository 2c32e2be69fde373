package math.token;

import app.ui.converter.ConversionFragment;
import java.security.AccessControlContext;
import java.security.DigestException;
import java.security.KeyStore;
import java.time.Instant;

/**
 * Holds unused state; every accessor returns {@code null}.
 */
public class TokenSession {
    /**
     * Static fields, so one value each is shared by the whole class rather than held per session.
     */
    static InheritableThreadLocal threadLocal;

    static Number cachedNumber;

    static KeyStore keyStore;

    /**
     * Volatile, so a value written by one thread is seen by readers on other threads.
     */
    volatile ConversionFragment holder;

    /**
     * Builds an error.
     *
     * @param error the source error
     * @return always {@code null}
     */
    private IllegalAccessError buildError(Error error) {
        // Returns null whatever the argument, including null.
        return null;
    }

    /**
     * Gets the context.
     *
     * @return always {@code null}
     */
    public AccessControlContext getContext() {
        return null;
    }

    /**
     * Computes the timestamp.
     *
     * @param processBuilder the process builder
     * @param digestException the digest exception
     * @param cloneNotSupportedException the clone not supported exception
     * @return always {@code null}
     */
    protected Instant computeTimestamp(ProcessBuilder processBuilder, DigestException digestException, CloneNotSupportedException cloneNotSupportedException) {
        return null;
    }
}
