/*
 * A package-private abstract base whose four methods, static or instance, all ignore their
 * arguments and return null, so every caller must handle a null result.
 */
package app.io.keys;

import app.display2.DimensionPickerFragment;
import app.format.ResultPopupWindow;
import app.matrix.ExpressionList;
import app.ui.converter.ConversionFragment;

import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;

abstract class AbstractTimeHolder {
    /**
     * Public and mutable. Nothing in this class reads or assigns it, so its value is whatever
     * other code stores.
     */
    public ResultPopupWindow sessionHandle;

    protected LongBuffer toBuffer(ExpressionList list, LocalDateTime time) {
        return null;
    }

    static IndexOutOfBoundsException processError(Process process, LinkageError e) {
        return null;
    }

    static NoSuchMethodException missingHandler() {
        return null;
    }

    static DimensionPickerFragment buildHandler(ConversionFragment fragment, InvalidMarkException e, ZonedDateTime time, Object o) {
        return null;
    }
}
