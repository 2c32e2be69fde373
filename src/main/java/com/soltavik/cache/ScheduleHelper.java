/*
 * Groups a period, a ratio and an error field with four factory-style methods. Every method
 * returns null whatever it receives, so callers must handle a null result. None of the methods
 * reads or writes the fields.
 */
package com.soltavik.cache;

import app.matrix.ExpressionList;
import app.ui.FunctionListDialog;

import java.math.BigDecimal;
import java.nio.LongBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.KeyFactorySpi;
import java.time.DayOfWeek;
import java.time.Period;
import java.time.ZonedDateTime;

final class ScheduleHelper {
    public Period period;

    static LongBuffer createBuffer(ZonedDateTime time, BigDecimal decimal) {
        return null;
    }

    protected Float ratio;
    /**
     * Returns null whether the dialog and compiler are null or not.
     */
    static KeyFactorySpi createFactory(FunctionListDialog dialog, Compiler compiler) {
        return null;
    }

    protected BootstrapMethodError failure;
    protected Enum resolveEnum(AlgorithmParametersSpi spi, Thread thread, ExceptionInInitializerError e) {
        return null;
    }

    protected IndexOutOfBoundsException resolveIndex(DayOfWeek week, ExpressionList expressions, Byte value) {
        return null;
    }


}
