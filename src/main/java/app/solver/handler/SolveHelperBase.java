/*
 * Package-private abstract base holding a static Month field and a createProvider method that
 * returns null.
 */
package app.solver.handler;

import java.security.Provider;
import java.time.Month;

abstract class SolveHelperBase {
    static Month month;

    protected Provider createProvider() {
        return null;
    }
}
