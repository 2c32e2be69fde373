package app.parse;

import java.util.List;

import app.matrix.ExpressionList;
import calc.token.Token;
import renlatia.expr.TokenType;

/**
 * Finds a bracketed scope in a token list.
 */
public class ScopeParser {

    /**
     * @param start index of the opening token
     * @return the tokens from the opening token to its matching closing token, both included;
     * without a matching closing token, up to the end of the list
     */
    public static ExpressionList findScope(List<Token> tokens, int start, TokenType open, TokenType close) {
        ExpressionList scope = new ExpressionList();
        int depth = 0;
        for (int i = start; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            scope.add(token);
            if (token.getType() == open) {
                depth++;
            } else if (token.getType() == close) {
                depth--;
                if (depth <= 0) {
                    break;
                }
            }
        }
        return scope;
    }
}
