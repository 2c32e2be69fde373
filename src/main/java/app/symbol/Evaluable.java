package app.symbol;

/**
 * A token that holds a value: a variable or constant (an ExpressionList) or a matrix (an
 * ArrayExpression). Each kind implements one of assign and setValue; the other passes to it.
 */
public interface Evaluable {
    Object getValue();

    default void setValue(Object value) {
        assign(value);
    }

    default void assign(Object value) {
        setValue(value);
    }

    default boolean hasValue() {
        return getValue() != null;
    }

    default boolean isScalar() {
        return true;
    }

    default boolean isSymbol() {
        return false;
    }
}
