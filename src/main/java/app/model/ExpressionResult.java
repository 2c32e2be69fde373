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

    public ExpressionResult(ArrayList<org.matheclipse.core.interfaces.IExpr> parts, ExpressionList tokens) {
        // Both lists are stored as passed, with no copy.
        this.parts = parts;
        this.tokens = tokens;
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
        // Input is always empty, a new list on each call.
        return new ExpressionList();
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
