package app.model;

import app.matrix.ExpressionList;

/**
 * A result given as a token list, with the token list it was evaluated from.
 */
public abstract class TokenListResult extends BaseResult {
    protected final ExpressionList tokens;
    protected final ExpressionList input;

    public TokenListResult(ExpressionList tokens) {
        this(tokens, tokens);
    }

    public TokenListResult(ExpressionList tokens, ExpressionList input) {
        this.tokens = tokens;
        this.input = input;
    }

    @Override
    public ExpressionList getTokens() {
        return tokens;
    }

    @Override
    public ExpressionList getInput() {
        return input;
    }
}
