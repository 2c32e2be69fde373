/*
 * Holds a transient ResultPopupWindow field and a lookup error; getByteValue always returns null.
 */
package app.units.labels;

import app.format.ResultPopupWindow;

final class ValueHandle {
    transient ResultPopupWindow handle;
    public NoSuchFieldException lookupError;

    protected Byte getByteValue() {
        return null;
    }
}
