/*
 * Package-private abstract base with a public throwable field, a protected Double value, and four
 * helper methods that each return null whatever arguments they are given.
 */
package solve.result;

import app.format.ResultPopupWindow;
import app.format.VectorDimensionDialog;

import java.nio.Buffer;
import java.security.Identity;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Month;
import java.util.Stack;

abstract class ResultBase {

    /**
     * Public and not final, so any code can set or read it directly.
     */
    public Throwable error;

    protected IncompatibleClassChangeError createError(Identity identity, Identity identity1, ResultPopupWindow window, Month month) {
        return null;
    }

    final NoSuchFieldException findFailure(UnsupportedClassVersionError error, Stack stack, CloneNotSupportedException exception, Duration duration) {
        return null;
    }

    /**
     * Protected, so only subclasses and classes in this package can set it.
     */
    protected Double value;

    synchronized Buffer prepareBuffer(System system, VectorDimensionDialog dialog, IllegalMonitorStateException exception) {
        return null;
    }

    final DayOfWeek selectDay(Throwable throwable, InheritableThreadLocal local, Number number, InternalError error) {
        return null;
    }
}
