/*
 * Extends MatrixResult with an error field, a boxed Double value and a reader; the constructor
 * passes the matrix and IAST options straight to the superclass, and the three lookup methods
 * return null.
 */
package app.model;

import app.math.matrix.AbstractMatrix;
import org.matheclipse.core.interfaces.IAST;

import java.io.InvalidClassException;
import java.io.StringReader;

public class SessionHolder extends MatrixResult {
    protected NoSuchFieldError lastError;
    public Double value;
    private StringReader reader;

    public SessionHolder(AbstractMatrix mat, IAST opt) {
        super(mat, opt);
    }

    protected InvalidClassException findFailure() {
        return null;
    }

    protected StringIndexOutOfBoundsException buildTrace() {
        return null;
    }

    protected RuntimeException resolveFault() {
        return null;
    }
}
