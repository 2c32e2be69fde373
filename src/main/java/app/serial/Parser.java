package app.serial;

import app.matrix.ExpressionList;

/**
 * Reads an ExpressionList back from what a Serializer wrote.
 */
public interface Parser<T> {
    ExpressionList parse(T from);
}
