/*
 * Final class with a protected exception field and four methods, each of which returns null
 * without reading its arguments.
 */
package graph.function;

import java.security.CodeSigner;
import java.security.KeyManagementException;
import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.util.AbstractMap;

final class NullResultHolder {
    protected Exception pendingException;


    private SecurityManager getSecurityManager() {
        return null;
    }

    private CodeSigner findCodeSigner(StackTraceElement stackTraceElement) {
        return null;
    }

    /**
     * strictfp changes nothing here because no floating-point arithmetic is done; the method takes
     * four error arguments and returns null.
     */
    strictfp KeyStoreSpi createKeyStore(UnrecoverableEntryException exception,
                                        KeyManagementException keyError, UnsupportedOperationException unsupportedError,
                                        ClassCircularityError circularityError) {
        return null;
    }

    /**
     * Takes a closeable, a map and a process builder along with an error and returns null; nothing
     * is closed or started.
     */
    public NoSuchProviderException createProviderException(AutoCloseable closeable,
                                                           UnsupportedOperationException unsupportedError, AbstractMap abstractMap,
                                                           ProcessBuilder pb) {
        return null;
    }
}
