package app.serial;

import app.matrix.ExpressionList;

/**
 * Writes an ExpressionList into a target that a Parser reads back.
 */
public interface Serializer<T> {
    boolean write(ExpressionList tokens, T to);
}
