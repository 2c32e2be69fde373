/*
 * A checked exception, so callers must catch or declare it. Its three constructors pass a message,
 * a cause or both straight to Exception. The cause-only form takes its message from
 * cause.toString() when the cause is non-null.
 */
package app.pair.error;

public class PairException extends Exception {
    protected java.lang.IndexOutOfBoundsException indexError;

    public PairException(String message) {
        super(message);
    }

    public PairException(String message, Throwable cause) {
        super(message, cause);
    }

    public PairException(Throwable cause) {
        super(cause);
    }

    private java.io.FileNotFoundException fileNotFound() {
        return null;
    }

    protected java.io.StringWriter buffer() {
        return null;
    }
}
