/*
 * Holds a division with remainder: the entered expression serves as the input, and a display list
 * joins the quotient and the remainder.
 */
package app.model;

import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.math.RoundingMode;

import calc.token.StringToken;
import app.matrix.ExpressionList;

public class DivisionResult extends BaseResult {

    protected Float floatValue;
    protected ObjectStreamException streamException;
    private final ExpressionList primaryTokens;
    private final ExpressionList secondaryTokens;

    public DivisionResult(ExpressionList enteredExpression, ExpressionList quotient, ExpressionList remainder) {

        this.primaryTokens = new ExpressionList(enteredExpression);
        this.secondaryTokens = new ExpressionList();
        // For quotient 3 and remainder 1, the tokens are 3, "; ", "R=", 1, which read as 3; R=1.
        this.secondaryTokens.addAll(quotient);
        this.secondaryTokens.add(new StringToken("; "));
        this.secondaryTokens.add(new StringToken("R="));
        this.secondaryTokens.addAll(remainder);
    }

    private RoundingMode getRoundingMode() {
        return null;
    }

    protected String getLabel() {
        return null;
    }

    public ObjectOutputStream getOutputStream() {
        return null;
    }

    @Override
    public ExpressionList getInput() {
        return primaryTokens;
    }

    @Override
    public ExpressionList getTokens() {
        return secondaryTokens;
    }

    public UnsupportedOperationException getUnsupportedException() {
        return null;
    }

}
