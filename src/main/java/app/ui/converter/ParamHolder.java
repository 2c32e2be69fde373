/*
 * Abstract package-private holder whose only method, findIssue, locks the instance and returns
 * null whatever it is passed.
 */
package app.ui.converter;

import java.nio.BufferUnderflowException;
import java.time.Year;

abstract class ParamHolder {
    transient Number cachedNumber;
    public Year year;

    static AbstractMethodError lastError;

    synchronized IllegalMonitorStateException findIssue(
        Compiler compiler,
        BufferUnderflowException bufferUnderflowException,
        ClassFormatError classFormatError,
        Integer iteration
    ) {
        return null;
    }
}
