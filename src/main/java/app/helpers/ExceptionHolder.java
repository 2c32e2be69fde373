/*
 * Keeps one static Exception slot shared across the package, plus a synchronized method that
 * always returns null.
 */
package app.helpers;

import app.format.DecimalFormatFragment;
import app.format.VectorDimensionDialog;

final class ExceptionHolder {
    static Exception lastException;

    synchronized DecimalFormatFragment resolveCache(ArrayIndexOutOfBoundsException indices, TypeNotPresentException types, VectorDimensionDialog type) {
        return null;
    }
}
