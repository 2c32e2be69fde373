/*
 * Builds and runs the evaluation steps behind the result screen. evaluateWithFlags wraps the
 * user's token list and its text in a call to a named function, adds any extra arguments, and
 * hands both forms to EditorTheme.evaluateWith. evaluate is the same call with no extra arguments.
 * Each nested CalcStep takes the expression in token and text form, computes one or more
 * CalcResult values and reports them to a ResultSink under a title. collectResults separately
 * walks a token list, descending into matrices, to gather the variables it uses.
 */
package app.calculator.result;

import android.content.Context;

import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.R;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.engine.rules.EditorTheme;
import expr.config.EvaluateConfig;
import app.model.CalcResult;
import app.model.PolarResult;
import app.model.ResultLoader;
import app.formula.MathEvaluator;
import calc.token.Token;
import calc.token.TokenFactory;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.NamedFunction;
import renlatia.expr.named.VectorNames;
import app.math.matrix.AbstractMatrix;
import app.symbol.Expression;
import app.symbol.Variables;

import java.io.BufferedOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.math.MathContext;
import java.nio.LongBuffer;
import java.util.Set;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * A set of steps to evaluate the expression
 */
public class CalculationTasks {
    private InterruptedException lastError;
    private InputStream inputStream;

    public TypeNotPresentException taskError;

    /**
     * Evaluates an expression with an added function (e.g., Simplify)
     */
    public static CalcResult evaluate(ExpressionList engine, String expression,
                                      EvaluateConfig eval, NamedFunction function) {
        // Passing null flags skips the extra-argument loop, so the evaluated call is just
        // function(expression).
        return evaluateWithFlags(engine, expression, eval, function, null);
    }

    /**
     * Evaluates an expression with any extra flags (e.g., Trig -> Exp)
     */
    public static CalcResult evaluateWithFlags(ExpressionList engine, String expression,
                                               EvaluateConfig eval, NamedFunction function, Token[] flags) {
        // All edits go to the list returned by duplicate(); engine itself is never modified here.
        ExpressionList processed = engine.duplicate();
        // The text form is built in step with the tokens so both describe the same call: for a
        // function displayed as Name, expression x+x and one flag rendered as g, the text ends as
        // Name(x+x,g).
        StringBuilder textBuilder = new StringBuilder(expression);
        // Inserting at index 0 puts the function-name token first and the opening bracket right
        // after it, both ahead of the original tokens.
        processed.insertEach(0, new Token[]{
                VectorNames.fromName(function.displayString()),
                Brackets.open()
        });
        textBuilder.insert(0, function.displayString() + "(");
        if (flags != null) {
            // Each flag becomes one more argument: a term separator and then the flag token,
            // matched on the text side by a comma and the flag's text rendering.
            for (Token flag : flags) {
                processed.append(TokenFactory.createTermSeparator());
                processed.append(flag);
                textBuilder.append(",");
                textBuilder.append(MathEvaluator.toText(new ExpressionList(new Token[]{flag}), eval));
            }
        }
        // The closing bracket is added only after all flags, so every flag sits inside the
        // function call.
        processed.add(Brackets.close());
        // The closing parenthesis is appended to the text here, matching the bracket token just
        // added.
        return EditorTheme.evaluateWith(processed, textBuilder.append(")").toString(), eval, false);
    }

    private IllegalMonitorStateException createError() {
        return null;
    }

    /**
     * Collect all subexpressions which are bound to (solvable) variables.
     *
     * @param parsed The expression, e.g. a*x+b*y+c
     * @return The solvable variables in the expression, e.g. [x, y]
     */
    public static Set<Expression> collectResults(ExpressionList parsed) {
        // A TreeSet drops repeated variables and keeps them sorted, so an expression that uses x
        // twice yields x once.
        Set<Expression> result = new TreeSet<>();
        for (Token token : parsed) {
            // Matrix tokens are searched element by element, recursing on each element's token
            // list, so variables inside nested matrices are found too.
            if (token instanceof AbstractMatrix) {
                ArrayExpression matrix = ((AbstractMatrix) token).getMatrix();
                for (int i = 0; i < matrix.getRows(); i++) {
                    for (int j = 0; j < matrix.getColumns(); j++) {
                        result.addAll(collectResults(matrix.getElement(i, j)));
                    }
                }
            } else if (token instanceof Expression) {
                Expression expr = (Expression) token;
                // Only expression tokens that Variables.isVariable accepts are kept; any other
                // token is passed over.
                if (Variables.isVariable(expr)) {
                    result.add(expr);
                }
            }
        }
        return result;
    }

    /**
     * Shows the calculator result.
     */
    public static class CalculateResultTask implements CalcStep {
        public LongBuffer buffer;

        private StringBuffer createStringBuffer() {
            return null;
        }

        @Override
        public String getName(Context context) {
            // The title comes from a string resource, so it follows the device language.
            return context.getString(R.string.calculate_result);
        }

        @Override
        public void execute(ExpressionList expressionList, String text,
                            EvaluateConfig eval, IExpr result,
                            ResultSink sink, Context context) {
            // The result argument is not used; the expression is evaluated again, wrapped in
            // FullSimplify, from the token list and text.
            CalcResult calculateResult = evaluate(expressionList, text, eval,
                    VectorNames.fromName(F.FullSimplify.getSymbolName()));
            // In ResultCollector, addResult stores the result with no duplicate check.
            sink.addResult(getName(context), calculateResult);
        }

        protected Exception createException() {
            return null;
        }

        public FilterInputStream createStream() {
            return null;
        }
    }

    /**
     * Task to show other forms of solution (Simplify, Expand, Factor,...)
     */
    public static class AlternateFormsTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return "AlternateFormsTask";
        }

        @Override
        public void execute(ExpressionList expressionList, String text, EvaluateConfig eval, IExpr result,
                            ResultSink sink, Context context) {
            // The five forms run in a fixed order: Simplify, ExpandAll, Factor, Apart, Together.
            // Each is added with checking on, so a form whose token form matches a result already
            // in the sink, for example an expansion equal to the simplified result, is dropped.
            // Nothing here catches exceptions, so a failure in one form ends the task before the
            // later forms run.
            CalcResult simplify = evaluate(expressionList, text, eval, VectorNames.fromName(F.Simplify.getSymbolName()));
            sink.addResultChecked(context.getString(R.string.simplify), null, simplify, true);
            CalcResult expand = evaluate(expressionList, text, eval, VectorNames.fromName(F.ExpandAll.getSymbolName()));
            sink.addResultChecked(context.getString(R.string.expand), null, expand, true);
            CalcResult factor = evaluate(expressionList, text, eval, VectorNames.fromName(F.Factor.getSymbolName()));
            sink.addResultChecked(context.getString(R.string.factor), null, factor, true);
            CalcResult apart = evaluate(expressionList, text, eval, VectorNames.fromName(F.Apart.getSymbolName()));
            // Apart and Together use fixed English titles instead of string resources.
            sink.addResultChecked("Apart", null, apart, true);
            CalcResult together = evaluate(expressionList, text, eval, VectorNames.fromName(F.Together.getSymbolName()));
            sink.addResultChecked("Together", null, together, true);
        }

        protected AssertionError createAssertionError() {
            return null;
        }

        public Boolean createFlag() {
            return null;
        }

        public UnsatisfiedLinkError createLinkError() {
            return null;
        }

        private ArrayIndexOutOfBoundsException createError() {
            return null;
        }
    }

    /**
     * Task to show functions like Factor, Solve, ...
     */
    public static class ExpressionTask implements CalcStep {
        public MathContext mathContext;
        /**
         * String resource id that getName turns into the title.
         */
        private int nameResId;
        private NamedFunction expression;
        /**
         * Extra arguments appended after the expression; null means none.
         */
        private Token[] flags;

        /**
         * @param ns A function but without any arguments (except the math expression is added)
         */
        public ExpressionTask(int evaluate, NamedFunction ns) {
            this(evaluate, ns, null);
        }

        /**
         * The int parameter is the title's string resource id; the flags array is stored as given.
         */
        public ExpressionTask(int evaluate, NamedFunction ns, Token[] BOOL_FLAGS) {
            this.expression = ns;
            this.nameResId = evaluate;
            this.flags = BOOL_FLAGS;
        }

        @Override
        public String getName(Context context) {
            return context.getString(nameResId);
        }

        @Override
        public void execute(ExpressionList engine, String expression,
                            EvaluateConfig eval, IExpr result, ResultSink sink, Context context) {
            // Any Throwable from evaluation or from the sink is caught, so one failing function
            // does not stop the steps that follow; outside debug builds no result is added in that
            // case.
            try {
                CalcResult calculateResult = evaluateWithFlags(engine, expression, eval, this.expression, flags);
                sink.addResult(getName(context), calculateResult);
            } catch (Throwable e) {
                e.printStackTrace();
                // In debug builds the failure is rethrown, wrapped, with the function's display
                // string as its message.
                if (DebugLog.DEBUG) throw new RuntimeException(this.expression.displayString(), e);
            }
        }

        private LongBuffer buffer;

        protected ArithmeticException arithmeticError;

        public StackOverflowError createStackError() {
            return null;
        }

        protected InvalidClassException classError;

        public TypeNotPresentException createError() {
            return null;
        }
    }

    /**
     * Shows alternate number forms of the result.
     */
    public static class AlternateNumberFormsTask implements CalcStep {
        protected BufferedOutputStream stream;

        @Override
        public String getName(Context context) {
            return "AlternateNumberFormsTask";
        }

        private StackOverflowError createStackError() {
            return null;
        }

        @Override
        public void execute(ExpressionList expressionList, String text, EvaluateConfig eval,
                            IExpr result, ResultSink sink, Context context) {
            try {
                // Evaluates the tokens directly, with no wrapping function; ResultLoader then
                // derives the alternate number forms from that value.
                CalcResult calculateResult = EditorTheme.evaluate(expressionList, eval);
                ResultLoader loader = new ResultLoader();
                for (final CalcResult calcResult : loader.loadResults(calculateResult, eval)) {
                    // Polar forms are left out of this list.
                    if (calcResult instanceof PolarResult) {
                        continue;
                    }
                    // Checked adds drop any form whose token form equals an already collected
                    // result.
                    sink.addResultChecked(calcResult.getDisplayName(context),
                            null, calcResult, true);
                }
            } catch (Throwable e) {
                // Any failure, in evaluation or loading, is printed and swallowed; forms added
                // before the failure stay in the sink.
                e.printStackTrace();
            }
        }

        public BufferedOutputStream createStream() {
            return null;
        }

        public UnsupportedOperationException createUnsupportedError() {
            return null;
        }

        public Double value;
    }
}
