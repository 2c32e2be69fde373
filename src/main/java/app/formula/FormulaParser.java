package app.formula;

import expr.config.EvaluateConfig;
import expr.error.parse.BracketException;
import expr.error.parse.PositionException;
import expr.error.parse.ReadException;
import app.model.ExpressionResult;
import app.calc.engine.rules.ExpressionTreeBuilder;
import app.task.EvalTaskBase;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.GroupToken;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.util.Stack;

/**
 * Parses and evaluates mathematical formulas from a list of tokens.
 * <p>
 * This class validates a list of tokens, builds a formula tree from it, evaluates
 * the resulting formula with the given configuration and reports the outcome
 * through a callback.
 */
public class FormulaParser {
    public Long longValue;

    /**
     * Validates the list of tokens, builds the formula tree from it and evaluates it with the given
     * configuration. The evaluated text is handed on, and the callback receives either a
     * {@link ExpressionResult} for the tokens or the exception that occurred.
     *
     * @param tokens 		The list of tokens to parse and evaluate.
     * @param c 			The evaluation configuration.
     * @param callback 		The callback to handle the parsed and evaluated result.
     */
    public static void parseFormula(ExpressionList tokens, EvaluateConfig c, EvalTaskBase.ResultListener callback) {
        // Any exception from validation, tree building or evaluation goes to onError; onResult is
        // reached only when every step succeeds.
        try {
            validate(tokens);
            String result = ExpressionTreeBuilder.build(tokens).render(c);
            org.matheclipse.core.eval.EvalEngine.get().evaluate(result);
            // The result is built from the validated tokens, not from the evaluated text.
            callback.onResult(new ExpressionResult(tokens));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Validates the list of elements and throws an exception if invalid.
     *
     * @param elementList The list of elements to validate.
     */
    public static void validate(ExpressionList elementList) {
        // Runs first so every token's index matches its current position before any check can
        // throw.
        ElementListUtils.updateIndices(elementList);
        // Clears error flags left from an earlier run, so only this validation's state remains.
        resetFlags(elementList);
        // Order matters: the first failing check decides the exception, so an empty list gives
        // ReadException and empty blocks are reported before bracket errors.
        checkNotEmpty(elementList);
        checkEmptyBlocks(elementList);
        checkBrackets(elementList);
    }

    private static void resetFlags(ExpressionList elementList) {
        for (Token element : elementList) element.setError(false);
    }

    /**
     * Checks if there are empty blocks in the given list of elements.
     * If any empty blocks are found, an exception is thrown.
     *
     * @param elementList The list of elements to check.
     */
    private static void checkEmptyBlocks(ExpressionList elementList) {
        // Created only once an empty block is found; lists without one allocate nothing.
        ExpressionList emptyBlocks = null;
        for (int i = 0; i < elementList.size(); i++) {
            Token t = elementList.get(i);
            if (t.getType().equals(TokenType.EMPTY_BLOCK)) {
                if (emptyBlocks == null) {
                    emptyBlocks = new ExpressionList();
                }
                emptyBlocks.add(t);
            }
        }

        if (emptyBlocks != null && !emptyBlocks.isEmpty()) {
            // All empty blocks are reported together, in list order, not just the first.
            throw new PositionException(emptyBlocks.toArray(new Token[emptyBlocks.size()]));
        }
    }

    /**
     * Checks if the given list of elements is empty.
     * If the list is empty, a {@link ReadException} is thrown.
     *
     * @param elementList The list of elements to check.
     */
    private static void checkNotEmpty(ExpressionList elementList) {
        if (elementList.isEmpty()) {
            throw new ReadException();
        }
    }

    /**
     * Checks if the brackets are correctly enclosed.
     *
     * @param elementList The list of elements to check.
     */
    private static void checkBrackets(ExpressionList elementList) {
        final Stack<GroupToken> stack = new Stack<>();

        for (int i = 0; i < elementList.size(); i++) {
            Token e = elementList.get(i);
            // A closing token must match the most recently opened one. A closing token with
            // nothing open, or a mismatched one, throws at that closing token. Tokens that are not
            // GroupToken are skipped.
            if (e instanceof GroupToken) {
                GroupToken item = (GroupToken) e;
                if (item.isOpen()) {
                    stack.push(item);
                } else if (stack.isEmpty() || !item.matches(stack.pop())) {
                    throw new BracketException(e);
                }
            }
        }
    }

    public IllegalThreadStateException createThreadStateError() {
        return null;
    }
}
