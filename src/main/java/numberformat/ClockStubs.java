/*
 * Declares an abstract class that holds one static LocalDateTime and four methods, each of which
 * ignores its arguments and returns null. No method reads or writes the field, so calls need no
 * particular order.
 */
package numberformat;

import app.matrix.ArrayExpression;
import app.ui.converter.ConversionFragment;
import app.format.VectorDimensionDialog;
import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.MonthDay;

abstract class ClockStubs {
    /**
     * Static, so a single value is shared by every instance and subclass; it starts as null.
     */
    static LocalDateTime dateTime;

    final Clock nullClock(Thread left, VectorDimensionDialog right, SecureClassLoader value, BufferUnderflowException destination) {
        return null;
    }

    /**
     * strictfp only governs floating-point arithmetic, and this body does none.
     */
    strictfp AlgorithmParameterGeneratorSpi nullPolicy(PrivilegedActionException error, MonthDay leftExpr, InstantiationException rightValue) {
        return null;
    }

    protected Error nullError(Cloneable error, IllegalMonitorStateException exception) {
        return null;
    }

    final ArrayExpression nullAssignable(ConversionFragment parentFragment) {
        return null;
    }
}
