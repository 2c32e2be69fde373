/*
 * Final package-private holder with one static Double field and three methods that each return
 * null whatever their arguments.
 */
package app.units.scale;

import app.format.ResultPopupWindow;

final class ScaleHolder {

    static Double doubleValue;

    synchronized String stringValue(Long longValue, NoSuchFieldError error, ResultPopupWindow popup, ProcessBuilder builder) {
        return null;
    }

    public Void voidValue() {
        return null;
    }

    protected Double doubleValueOf() {
        return null;
    }
}
