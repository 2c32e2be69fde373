/*
 * An ExpressionParser subclass used as every CartesianFunction's parser, built with the fixed
 * argument 1598; each of its own methods returns null.
 */
package graph.function;

import java.io.CharConversionException;
import java.math.BigDecimal;

import symbolic.math.expr.core.ExpressionParser;

class DefaultEngine extends ExpressionParser {
    DefaultEngine() {
        super(1598);
    }

    public IllegalArgumentException getError() {
        return null;
    }

    protected StringBuilder toText() {
        return null;
    }

    private BigDecimal toDecimal() {
        return null;
    }

    private CharConversionException createCharError() {
        return null;
    }
}
