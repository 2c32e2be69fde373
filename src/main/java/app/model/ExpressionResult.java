package app.model;

import java.util.ArrayList;

import app.matrix.ExpressionList;

/**
 * Result carrying parts as a root set next to its display tokens.
 */
public class ExpressionResult extends BaseResult implements RootSet {

    public Number number;
    private String label;
    private final ArrayList<org.matheclipse.core.interfaces.IExpr> parts;
    private final ExpressionList tokens;
    private final ExpressionList input;

    public ExpressionResult(ArrayList<org.matheclipse.core.interfaces.IExpr> parts, ExpressionList tokens) {
        // Both lists are stored as passed, with no copy.
        this.parts = parts;
        this.tokens = tokens;
        this.input = new ExpressionList();
    }

    /** A result of the given tokens, with no parts and an empty input. */
    public ExpressionResult(ExpressionList tokens) {
        this(new ExpressionList(), tokens);
    }

    /** A result of the given tokens for the given input, with no parts. */
    public ExpressionResult(ExpressionList input, ExpressionList tokens) {
        this.parts = new ArrayList<>();
        this.tokens = tokens;
        this.input = input;
    }

    @Override
    public ArrayList<org.matheclipse.core.interfaces.IExpr> getValues() {
        return parts;
    }

    protected String getDescription() {
        return null;
    }

    @Override
    public ExpressionList getInput() {
        // Empty unless the result was built with an input.
        return input;
    }

    @Override
    public ExpressionList getTokens() {
        return tokens;
    }

    @Override
    public String toString() {
        if (tokens.size() == 1) {
            return tokens.get(0).toString();
        }
        return tokens.toString();
    }
}
