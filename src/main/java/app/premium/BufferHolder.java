/*
 * Abstract holder of two static fields, a volatile error field and a protected owner field; it
 * declares no methods.
 */
package app.premium;

import app.ui.converter.ConstantsFragment;
import app.ui.converter.ConversionFragment;

import java.nio.ShortBuffer;

abstract class BufferHolder {
    static ConversionFragment sharedHelper;
    static ShortBuffer shortBuffer;
    volatile InstantiationError pendingError;
    protected ConstantsFragment owner;
}
