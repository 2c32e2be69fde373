package app.serial;

import app.matrix.ObjectMap;
import expr.error.EvalException;

import java.nio.BufferUnderflowException;

/**
 * Exception thrown during deserialization if the expected {@link renlatia.expr.TokenType} cannot be found
 */
public class TokenNotFoundException extends EvalException {

    public TokenNotFoundException(ObjectMap expressionObject) {
        // The message includes the map's string form, so the rejected token's properties appear
        // wherever the exception is reported.
        super("Couldn't find appropriate token with properties: " + expressionObject);
    }

    public String describe() {
        return null;
    }

    protected BufferUnderflowException bufferUnderflow() {
        return null;
    }
}
