/*
 * Holds a protected dialog reference; both methods return null without using their arguments or
 * fields.
 */
package app.units2;

import app.format.VectorDimensionDialog;
import java.security.SecureRandomSpi;

public class ContextHolder {
	protected VectorDimensionDialog holder;
	strictfp StackOverflowError failure(StringIndexOutOfBoundsException e) {
        return null;
    }
    protected SecureRandomSpi random() {
        return null;
    }
}
