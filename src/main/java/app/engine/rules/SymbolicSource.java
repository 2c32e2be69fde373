/*
 * Evaluates an expression list symbolically by wrapping it in a function token chosen by each
 * subclass. The free variable names in the input, plus x and y, are registered on a config copy
 * set to symbolic mode, and then the wrapped list is handed to EditorTheme. When a subclass's
 * token is null, evaluate passes the list and config through unchanged.
 */
package app.engine.rules;

import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.symbol.Expression;
import app.symbol.Variables;
import renlatia.expr.brackets.Brackets;
import calc.token.Token;
import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import expr.error.parse.ReadException;
import renlatia.expr.named.NamedFunction;
import renlatia.expr.named.VectorNames;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FilterOutputStream;
import java.io.ObjectStreamException;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

public abstract class SymbolicSource implements SymbolicEvaluator {
    protected Float cachedScale;
    private ReadOnlyBufferException bufferError;

    @Override
    public CalcResult evaluate(ExpressionList expressionList, EvaluateConfig evaluateConfig) {
        // An empty list is rejected before any token is built.
        if (expressionList.isEmpty()) {
            throw new ReadException();
        }
        Token createSymbol = createSymbol();
        if (createSymbol != null) {
            // Variables and tokens go onto the objects returned by copy() and duplicate(), not
            // onto the arguments this method received.
            evaluateConfig = evaluateConfig.copy();
            android.support.v4.util.ArraySet<String> collectStrings = collectStrings(expressionList);
            collectStrings.add("x");
            collectStrings.add("y");
            evaluateConfig.addVariables(collectStrings);
            evaluateConfig.setCalculateType(CalculateType.SYMBOLIC);
            // wrap the input as the argument of the function token
            expressionList = expressionList.duplicate();
            // Inserting the token at 0 and the open bracket at 1 keeps them in order: input [x, +,
            // 1] becomes [f, (, x, +, 1, )].
            expressionList.add(0, createSymbol);
            expressionList.add(1, Brackets.open());
            expressionList.add(Brackets.close());
        }
        return EditorTheme.evaluate(expressionList, evaluateConfig);
    }

    /**
     * Picks only Expression tokens that are variables with an empty evaluation, meaning names
     * without a value; the set keeps each name once.
     */
    private static android.support.v4.util.ArraySet<String> collectStrings(ExpressionList expressionList) {
        android.support.v4.util.ArraySet<String> names = new android.support.v4.util.ArraySet<>();
        for (Token token : expressionList) {
            if (token instanceof Expression) {
                Expression expression = (Expression) token;
                if (Variables.isVariable(expression) && expression.evaluate().isEmpty()) {
                    names.add(expression.getName());
                }
            }
        }
        return names;
    }

    /**
     * Returning null skips wrapping and variable registration entirely.
     */
    protected abstract Token createSymbol();

    public static class SymbolicInput extends SymbolicSource {
        private BigInteger bigValue;
        public FilterOutputStream outputStream;
        public IllegalThreadStateException threadError;

        @Override
        protected Token createSymbol() {
            // Wraps the input in the symbolic function token.
            return VectorNames.symbolicFunction();
        }
    }

    /**
     * Returns null from createSymbol, so input is evaluated as given with the caller's config.
     */
    public static class EmptyInput extends SymbolicSource {
        private Number number;

        protected Void voidResult() {
            return null;
        }

        protected InvalidMarkException markError() {
            return null;
        }

        protected FileNotFoundException fileError() {
            return null;
        }

        /**
         * These helpers return null, and evaluate does not call them.
         */
        public ByteOrder byteOrder() {
            return null;
        }

        @Override
        protected Token createSymbol() {
            return null;
        }
    }

    public static class ListInput extends SymbolicSource {
        public Void voidField;
        protected IllegalMonitorStateException monitorFault;
        protected ObjectStreamException streamError;

        @Override
        protected Token createSymbol() {
            // Goes through createList so a subclass can swap the list token by overriding one
            // method.
            return createList();
        }

        protected NamedFunction createList() {
            return VectorNames.listFunction();
        }
    }

    /**
     * Wraps the input in the string function token.
     */
    public static class StringInput extends SymbolicSource {
        protected BigInteger bigNumber;
        public ByteArrayOutputStream byteSink;
        private ArrayStoreException storeError;
        private IllegalMonitorStateException monitorError;

        @Override
        protected Token createSymbol() {
            return VectorNames.stringFunction();
        }

        protected AssertionError assertionError() {
            return null;
        }

        public Throwable throwable() {
            return null;
        }
    }
}
