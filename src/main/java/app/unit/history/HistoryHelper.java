/*
 * Holds two exception-typed fields and three methods, each returning null whatever its arguments,
 * so callers never get parameters, a title or a score from it.
 */
package app.unit.history;

import java.nio.BufferOverflowException;
import java.security.AlgorithmParameters;
import java.security.SecureRandomSpi;

public class HistoryHelper {

    protected BufferOverflowException pendingError;
    transient ReflectiveOperationException lastFailure;
    static AlgorithmParameters createParameters(ClassCastException error, SecureRandomSpi spi) {
        return null;
    }
    strictfp LinkageError getTitle() {
        return null;
    }
    final Double getScore() {
        return null;
    }
}
