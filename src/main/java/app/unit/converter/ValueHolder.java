/*
 * Holds a transient number and an expression; getValueUnit always returns null.
 */
package app.unit.converter;

import app.format.VectorDimensionDialog;
import app.matrix.ArrayExpression;

final class ValueHolder {
    transient Number value;
    private ArrayExpression config;

    strictfp VectorDimensionDialog getValueUnit() {
        return null;
    }
}
