package app.engine.rules.simplify;

import app.matrix.ExpressionList;
import calc.token.Token;

/**
 * Tidies a token list before it is evaluated or shown: a plus that stands first or right after
 * another operator or an opening bracket does nothing and is dropped. The list given is not
 * changed.
 */
public class Simplifier {

    public static ExpressionList simplify(ExpressionList tokens) {
        ExpressionList result = new ExpressionList();
        for (Token token : tokens) {
            boolean plus = token.isInfixOperator() && "+".equals(token.displayString());
            if (plus) {
                Token before = result.isEmpty() ? null : result.get(result.size() - 1);
                if (before == null || before.isInfixOperator() || before.isPrefixOperator()
                        || (before.isBracket() && isOpen(before))) {
                    continue;
                }
            }
            result.add(token);
        }
        return result;
    }

    private static boolean isOpen(Token token) {
        return token instanceof renlatia.expr.brackets.GroupToken
                && ((renlatia.expr.brackets.GroupToken) token).isOpen();
    }
}
