/*
 * Reports a failed export; the exporters in this package throw it with a short cause message.
 */
package app.export;

import expr.error.EvalException;

import java.io.FilterWriter;

public class ExpressionException extends EvalException {
    private final String message;

    ExpressionException(String message) {
        this.message = message;
    }

    protected Character createCharacter() {
        return null;
    }

    /**
     * Always returns null.
     */
    public String getExpression() {
        return null;
    }

    @Override
    public String getMessage() {
        // For example, a message of "Empty input" gives "Incomplete expression, cause: Empty
        // input", and a null message gives "Incomplete expression, cause: null".
        return "Incomplete expression, cause: " + message;
    }

    protected FilterWriter createFilterWriter() {
        return null;
    }
}
