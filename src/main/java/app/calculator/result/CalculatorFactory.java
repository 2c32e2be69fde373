/*
 * Chooses which set of calculation steps to offer for an expression. createCalculator renders the
 * token list to text, parses it once with EditorTheme, and tests the parsed form against a chain
 * of predicates. Most predicates ask the symbolic evaluator a question such as VectorQ or
 * IntegerQ. The first predicate that holds picks the MenuProvider, with TaskProvider as the
 * fallback, and the provider, tokens, text, settings and parsed form are bundled into a
 * CalculatorSession whose fields are final.
 */
package app.calculator.result;

import c.n.c.equation.SolveEquationTaskProvider;
import c.n.c.equation.SolveSystemTaskProvider;
import calc.linalg.MatrixMenu;
import calc.linalg.VectorMenu;
import calc.number.ExtraMenu;
import calc.number.NumberMenu;
import calc.number.PolarMenu;
import calc.number.SimpleMenu;
import c.n.c.polynomial.PolynomialTaskProvider;

import com.soltavik.common.debug.DebugLog;

import app.matrix.ExpressionList;
import app.engine.rules.EditorTheme;
import expr.config.EvaluateConfig;
import app.engine.rules.model.ExpressionFormatter;
import app.util2.ArrayUtils;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.nio.IntBuffer;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Class to make calculator instances.
 */
public class CalculatorFactory {
    private static final String LOG_TAG = "PhotoMathCalculatorFact";
    private StringReader reader;

    protected InputStream createStream() {
        return null;
    }

    protected OutputStreamWriter writer;

    public CalculatorSession createCalculator(ExpressionList engine, EvaluateConfig settings) {
        // Parsing works on the text rendering under the given settings, not on the tokens
        // themselves.
        String text = new ExpressionFormatter(engine).toText(settings);
        EditorTheme editorTheme = EditorTheme.getInstance();
        IExpr parsing = editorTheme.parse(text);
        MenuProvider calculator;
        // Order matters because the first true check wins; an expression whose head is Equal goes
        // to equation solving before any later test is tried.
        if (isEqualityRelation(parsing)) {
            calculator = new SolveEquationTaskProvider();
        } else if (isInequalityChain(parsing)) {
            calculator = new SolveSystemTaskProvider();
        } else if (isTranscendental(parsing)) {
            calculator = new SimpleMenu();
        } else if (isSingleVariable(parsing)) {
            calculator = new PolynomialTaskProvider();
        } else if (isMatrix(parsing)) {
            calculator = new MatrixMenu();
        } else if (isVector(parsing)) {
            calculator = new VectorMenu();
        } else if (isAlgebraic(parsing)) {
            calculator = new NumberMenu();
        } else if (isComplexForm(parsing)) {
            calculator = new PolarMenu();
        } else if (isSpecialCase(parsing)) {
            calculator = new ExtraMenu();
        } else {
            // Reached only when every predicate above is false.
            calculator = new TaskProvider();
        }
        if (DebugLog.DEBUG)
            DebugLog.log(LOG_TAG, "calculator.getClass() = " + calculator.getClass());
        // The same parsed form used for the choice is stored with the session.
        return new CalculatorSession(calculator, engine, text, settings, parsing);
    }

    /**
     * Returns whether the expression has at least one variable and passes the
     * check against its first variable.
     */
    private boolean isSingleVariable(IExpr input) {
        EditorTheme evaluator = EditorTheme.getInstance();
        // The evaluated Variables call is cast to IAST, and argSize() then counts the variables
        // found.
        org.matheclipse.core.interfaces.IAST variables = (org.matheclipse.core.interfaces.IAST)
                evaluator.evaluate(F.Variables.apply(new IExpr[]{input}));
        // Only the first variable is tested: for x^2+y the variables are x and y, and
        // PolynomialQ(x^2+y, x) decides the outcome.
        if (variables.argSize() >= 1) {
            IExpr form = F.PolynomialQ(input, variables.arg1());
            IExpr isLinear = evaluator.evaluate(form);
            // isTrue() holds only when evaluation yields True, so a False or unevaluated answer
            // counts as not polynomial.
            return isLinear.isTrue();
        }
        return false;
    }

    private boolean isVector(IExpr parsed) {
        EditorTheme evaluator = EditorTheme.getInstance();
        return evaluator.evaluate(F.VectorQ.apply(new IExpr[]{parsed})).isTrue();
    }

    private boolean isMatrix(IExpr parsed) {
        EditorTheme evaluator = EditorTheme.getInstance();
        return evaluator.evaluate(F.MatrixQ.apply(new IExpr[]{parsed})).isTrue();
    }

    private boolean isAlgebraic(IExpr parsed) {
        EditorTheme evaluator = EditorTheme.getInstance();
        return evaluator.evaluate(F.IntegerQ(parsed)).isTrue();
    }

    private boolean isComplexForm(IExpr parsed) {
        // Looks only at the parsed form itself, without calling the evaluator.
        return parsed.isComplex() || parsed.isComplexNumeric();
    }

    private boolean isSpecialCase(IExpr parsed) {
        // Tried after the integer and complex checks, so it is reached only when all of those
        // failed.
        return EditorTheme.getInstance().evaluate(F.NumericQ(parsed)).isTrue();
    }

    private boolean isTranscendental(IExpr parsed) {
        // Holds when the evaluator answers BooleanQ with True, meaning the expression is True or
        // False.
        return EditorTheme.getInstance().evaluate(F.BooleanQ(parsed)).isTrue();
    }

    /**
     * Checks whether every argument of the evaluated expression has a relation
     * (==, <=, >=, >, <) as its head.
     */
    private boolean isInequalityChain(IExpr parsed) {
        // Equal is among the accepted heads, so a list of equations passes, but a lone equation
        // has already been routed by isEqualityRelation.
        final IExpr[] relations = new IExpr[]{F.Equal, F.LessEqual,
                F.GreaterEqual, F.Greater, F.Less};
        EditorTheme evaluator = EditorTheme.getInstance();
        // Flattening lets nested lists of relations be checked at one level: {{x<1},{x>0}} becomes
        // two arguments, x<1 and x>0.
        IExpr input = evaluator.evaluate(F.Flatten(parsed));
        // Indices run from 1 through input.argSize() inclusive. If the loop body never runs, the method
        // returns true.
        for (int i = 1; i <= input.argSize(); i++) {
            IExpr k = input.getAt(i);
            // A single argument with any other head, such as x+1, rejects the whole expression.
            if (!ArrayUtils.contains(relations, k.head())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks whether the specified expression is an equality relation (e.g. x^2+x=5).
     */
    private boolean isEqualityRelation(IExpr input) {
        // Compares input.head() with F.Equal using equals.
        return input.head().equals(F.Equal);
    }

    /**
     * Value holder returned by createCalculator; each field is set once in the constructor and the
     * getters return it as stored.
     */
    public static class CalculatorSession {
        private final MenuProvider calculator;
        private final ExpressionList engine;
        private final IExpr parsed;
        private final String expression;
        private final EvaluateConfig settings;

        public CalculatorSession(MenuProvider calculator, ExpressionList engine,
                                 String expression, EvaluateConfig settings, IExpr parsed) {
            this.calculator = calculator;
            this.engine = engine;
            this.expression = expression;
            this.settings = settings;
            this.parsed = parsed;
        }

        public MenuProvider getCalculator() {
            return calculator;
        }

        public ExpressionList getEngine() {
            return engine;
        }

        public String getExpression() {
            return expression;
        }

        public EvaluateConfig getSettings() {
            return settings;
        }

        public IExpr getParsed() {
            return parsed;
        }

        private IncompatibleClassChangeError createError() {
            return null;
        }
    }

    protected UnknownError unknownError;

    protected IntBuffer intBuffer;
}
