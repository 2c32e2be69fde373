package app.engine.rules;

import app.matrix.ExpressionList;
import calc.token.Token;
import expr.error.parse.ParseException;
import renlatia.expr.brackets.GroupToken;

/**
 * Checks that every operator of a token list has its operands: a binary operator needs a value
 * on each side (a minus or plus may also stand first or after another operator, as a sign), a
 * prefix operator one after it and a postfix operator one before it. The first operator without
 * its operand raises a ParseException at that token.
 */
public class RuleChecker {

    public static void check(ExpressionList tokens) {
        for (int i = 0; i < tokens.size(); i++) {
            Token token = tokens.get(i);
            Token before = i > 0 ? tokens.get(i - 1) : null;
            Token after = i + 1 < tokens.size() ? tokens.get(i + 1) : null;
            if (token.isInfixOperator()) {
                if (after == null || closes(after)) {
                    throw new ParseException(i, "Operand missing", token);
                }
                boolean sign = "-".equals(token.displayString()) || "+".equals(token.displayString());
                if (!sign && (before == null || opens(before) || before.isInfixOperator() || before.isPrefixOperator())) {
                    throw new ParseException(i, "Operand missing", token);
                }
            } else if (token.isPrefixOperator()) {
                if (after == null || closes(after)) {
                    throw new ParseException(i, "Operand missing", token);
                }
            } else if (token.isPostfixOperator()) {
                if (before == null || opens(before) || before.isInfixOperator() || before.isPrefixOperator()) {
                    throw new ParseException(i, "Operand missing", token);
                }
            }
        }
    }

    private static boolean opens(Token token) {
        return token instanceof GroupToken && ((GroupToken) token).isOpen();
    }

    private static boolean closes(Token token) {
        return token instanceof GroupToken && ((GroupToken) token).isClose();
    }
}
