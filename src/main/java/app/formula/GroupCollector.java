package app.formula;

import java.util.ArrayList;
import java.util.List;

import app.matrix.ExpressionList;
import calc.token.Token;
import renlatia.expr.TokenType;

/**
 * Collects a bracket group backwards from its closing bracket.
 */
public class GroupCollector {

    /**
     * The tokens from the opening bracket that matches the closing one at closeIndex up to it,
     * both included; nested groups of the same kind are counted. Without a match, everything
     * from the start.
     */
    public static List<Token> collectGroup(ExpressionList tokens, int closeIndex, TokenType open, TokenType close) {
        int depth = 0;
        for (int i = closeIndex; i >= 0; i--) {
            TokenType type = tokens.get(i).getType();
            if (type == close) {
                depth++;
            } else if (type == open && --depth == 0) {
                return new ArrayList<>(tokens.subList(i, closeIndex + 1));
            }
        }
        return new ArrayList<>(tokens.subList(0, closeIndex + 1));
    }
}
