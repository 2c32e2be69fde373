/*
 * Declares a final, package-private class with three fields and no methods.
 */
package math.token;

import app.matrix.ExpressionList;
import app.format.DecimalFormatFragment;
import java.security.PrivateKey;

/**
 * Holds unused state.
 *
 * @see DecimalFormatFragment
 */
final class TokenState {

    static PrivateKey key;

    protected DecimalFormatFragment owner;

    /**
     * Being volatile, a write by one thread is seen by later reads in other threads.
     */
    volatile ExpressionList snapshot;
}
