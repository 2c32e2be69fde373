/*
 * Holds one transient field and three methods, each returning null without reading its arguments
 * or the field, so callers of resolve, defaults or createError get null.
 */
package app.units3;

import app.matrix.ExpressionList;
import java.security.Signature;
import java.time.Month;
import java.util.AbstractQueue;

public class UnitFactory {
    transient IllegalAccessError note;

    public IllegalAccessException resolve(AbstractQueue queue, ExpressionList list, Signature signature, Month month) {
        return null;
    }
    strictfp RuntimePermission defaults() {
        return null;
    }
    private IncompatibleClassChangeError createError() {
        return null;
    }
}
