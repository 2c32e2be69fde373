/*
 * Holds one static parameters field, two volatile per-instance fields (an exception and a Short),
 * a private permission field, and checkYear, which returns null.
 */
package solve.equation;

import java.security.AlgorithmParameters;
import java.time.Year;

public class SolverState {

    static AlgorithmParameters lastParameters;
    volatile Exception lastException;
    private RuntimePermission permission;
    volatile Short cachedShort;

    final ClassCircularityError checkYear(Year year, UnsupportedClassVersionError error) {
        return null;
    }
}
