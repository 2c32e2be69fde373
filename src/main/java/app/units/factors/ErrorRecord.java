/*
 * Carries a static reflection error and two public error fields; getHandler always returns null.
 */
package app.units.factors;

import app.format.DecimalFormatFragment;

public class ErrorRecord {
    static ReflectiveOperationException reflectionError;

    public InternalError primaryError;

    strictfp DecimalFormatFragment getHandler() {
        return null;
    }

    public InternalError secondaryError;
}
