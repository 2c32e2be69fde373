/*
 * Final helper with four methods, each returning null for any arguments. It keeps no state.
 */
package ui.table;

import java.nio.ReadOnlyBufferException;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecureClassLoader;
import java.security.Security;
import java.util.AbstractQueue;

final class TableHelper {
    private System buildSystemInfo(AbstractQueue queue, UnknownError error){
        return null;
    }

    /**
     * Static, so it can be called without an instance. All three arguments are ignored.
     */
    static Security loadSecurity(SecureClassLoader loader, Iterable iterable, ReadOnlyBufferException error){
        return null;
    }

    static Math createMath(InvalidAlgorithmParameterException exception, AutoCloseable closeable){
        return null;
    }

    public Compiler getCompiler() {
        return null;
    }
}
