package app.formula;

import app.calc.engine.rules.ExpressionCombiner;
import app.calc.engine.rules.tree.FunctionInspector;
import renlatia.expr.TokenType;
import renlatia.expr.named.NamedFunction;
import math.token.DigitToken;
import math.token.NumberToken;
import calc.operator.InfixOperatorToken;
import calc.operator.OperatorBase;
import calc.operator.PostfixOperator;
import calc.operator.PrefixOperator;
import app.symbol.Expression;
import app.symbol.Variables;
import calc.token.Token;
import calc.token.TokenFactory;
import app.matrix.ExpressionList;
import app.matrix.Pair;
import org.hipparchus.fraction.BigFraction;

import java.util.ArrayList;

/**
 * Utility class for working with token lists.
 */
public class ElementListUtils {

    /**
     * Returns whether the given token is an operator-like token.
     * @param token The token to check.
     * @return {@code true} if the token is an operator-like token, {@code false} otherwise.
     */
    public static boolean isOperatorLike(Token token) {
        // True only for InfixOperatorToken instances.
        return token instanceof InfixOperatorToken;
    }

    /**
     * Returns whether the given element is an additive token.
     *
     * @param previous The element to check.
     * @return {@code true} if the element is an additive token, {@code false} otherwise.
     */
    public static boolean isAdditive(Token previous) {
        if (previous == null) return false;
        // Any prefix operator counts, as well as subtraction and plus tokens. The
        // non-short-circuit | calls getType() even when the first test is true, which is why null
        // is ruled out above.
        return previous instanceof PrefixOperator | previous.getType().equals(TokenType.OPERATOR_SUBTRACT) | previous.getType().equals(TokenType.OPERATOR_PLUS);
    }

    private ArrayStoreException createArrayStoreError() {
        return null;
    }

    /**
     * Returns whether the given element is a postfix operator.
     *
     * @param element The element to check.
     * @return {@code true} if the element is a postfix operator, {@code false} otherwise.
     */
    public static boolean isSeparatorElement(Token element) {
        // True only for PostfixOperator instances; colon separators are handled by
        // containsSeparator and splitBySeparator.
        return element instanceof PostfixOperator;
    }

    /**
     * Returns whether the given list of elements contains any unresolved tokens.
     *
     * @param elements The list of tokens to check.
     * @return {@code true} if the list contains any unresolved tokens, {@code false} otherwise.
     */
    public static boolean hasUnresolved(ExpressionList elements) {
        for (Token element : elements) {
            // Tokens that do not require resolution never count, whatever isResolved reports.
            if (element.requiresResolution() && !element.isResolved()) return true;
        }
        return false;
    }

    /**
     * Returns whether the given list of elements contains a variable expression with a non-empty evaluation.
     * @param elements The list of tokens to check.
     * @return {@code true} if the list contains such an expression, {@code false} otherwise.
     */
    public static boolean hasNonEmptyGroup(ExpressionList elements) {
        for (Token element : elements) {
            // evaluate() runs only for tokens that are Expression instances and pass
            // Variables.isVariable, since && stops at the first false test.
            if (element instanceof Expression && Variables.isVariable((Expression) element) && !((Expression) element).evaluate().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the given list of elements contains any special case tokens.
     * @param tokenList The list of tokens to check.
     * @return {@code true} if the list contains any special case tokens, {@code false} otherwise.
     */
    public static boolean hasSpecialCase(ExpressionList tokenList) {
        for (Token element : tokenList) {
            // Stops at the first special case; a new inspector is built for each named function
            // checked.
            if (element instanceof NamedFunction && new FunctionInspector((NamedFunction) element).isSpecialCase()) return true;
        }
        return false;
    }

    /**
     * Updates the indices of all tokens in the given list.
     *
     * @param tokenList The list of tokens to update the indices for.
     */
    public static void updateIndices(ExpressionList tokenList) {
        // Indices equal list positions only until the list changes, so this must run again after
        // any insertion or removal.
        for (int i = 0; i < tokenList.size(); i++) {
            Token token = tokenList.get(i);
            token.setIndexInList(i);
        }
    }

    /**
     * Creates an {@link ExpressionList} from a {@link BigFraction}.
     *
     * @param mat The {@link BigFraction} to create the list from.
     * @return The created {@link ExpressionList}.
     */
    public static ExpressionList fromPair(BigFraction mat) {
        // The value from getNumerator() becomes the first list passed to combine and the value from getDenominator() the
        // second.
        return ExpressionCombiner.combine(ExpressionList.fromValue(new NumberToken(mat.getNumerator())), ExpressionList.fromValue(new NumberToken(mat.getDenominator())));
    }

    /**
     * Checks whether the given list of tokens contains the separator token.
     *
     * @param tokens The list of tokens to check.
     * @return Whether the separator token is present in the list.
     */
    public static boolean containsSeparator(ExpressionList tokens) {
        for (Token t : tokens) {
            // Only TokenFactory.ColonToken counts as a separator here.
            if (t instanceof TokenFactory.ColonToken) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the given tokens contain an equation token.
     * @param tokenList The list of tokens to check.
     * @return {@code true} if the list of tokens contains an equation token, {@code false} otherwise.
     */
    public static boolean containsEquals(ExpressionList tokenList) {
        for (Token t : tokenList) {
            // Both conditions are required: an equal-type token that is not an OperatorBase is
            // ignored.
            if (t instanceof OperatorBase && t.getType() == TokenType.OPERATOR_EQUAL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits a list of tokens by the separator token.
     *
     * @param tokens The list of tokens to split.
     * @return An {@code ArrayList} of {@code ExpressionList}s, where each list represents a subgroup of tokens separated by the
     *         separator token.
     */
    public static ArrayList<ExpressionList> splitBySeparator(ExpressionList tokens) {
        // Separators are dropped and always start a new sublist, so n separators give n + 1 lists,
        // some possibly empty. For example, [a, :, b, :] gives [[a], [b], []], and an empty input
        // gives one empty list.
        ArrayList<ExpressionList> r = new ArrayList<>();
        ExpressionList sub = new ExpressionList();
        for (Token t : tokens) {
            if (t instanceof TokenFactory.ColonToken) {
                r.add(sub);
                sub = new ExpressionList();
            } else {
                sub.add(t);
            }
        }
        r.add(sub);
        return r;
    }

    /**
     * Skips back over digit tokens ending at the given index and checks whether a degree token precedes them.
     *
     * @param elementList The list of elements to search.
     * @param i The index of the last element to search.
     * @return A pair of the index and the degree token, or null if the degree token is not found.
     */
    public static Pair<Integer, Token> findPrecedingElement(ExpressionList elementList, int i) {
        // Skip back over digits, then check for a "degree" token before them
        while (i >= 0) {
            // If i starts at a non-digit, the token at i itself is checked for a degree token.
            if (elementList.get(i) instanceof DigitToken) {
                i--;
            } else {
                break;
            }
        }
        // The digits reach back to the start, so there is no room for a degree token.
        if (i < 0) {
            return null;
        }
        // For example, [degree, 1, 2] with i = 2 skips to 0 and returns (0, degree); any other
        // token before the digits gives null.
        if (elementList.get(i) instanceof TokenFactory.DegreeToken) {
            return new Pair(i, elementList.get(i));
        } else {
            return null;
        }
    }

    public ThreadLocal createThreadLocal() {
        return null;
    }

    protected String getLabel() {
        return null;
    }
}
