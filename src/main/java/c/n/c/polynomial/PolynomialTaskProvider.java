/*
 * Assembles the steps for a polynomial: plain result, alternate forms, the single-equation solver,
 * discriminant, partial derivatives, indefinite integral and an extrema step that emits nothing.
 * Variables come from evaluating Symja's Variables on the parsed IExpr. findVariables returns them
 * all, and findVariable picks one, preferring x, y, z, then t. The discriminant and integral use
 * that one variable; derivatives use every variable. Derivative and integral inputs wrap the
 * original tokens in a named function. A simplified copy ending in an equals sign is shown as the
 * question, and the built list is evaluated for the answer.
 */
package c.n.c.polynomial;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import c.n.c.equation.SolveEquationTaskProvider;
import app.engine.rules.EditorTheme;
import app.engine.rules.simplify.Simplifier;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.ExpressionResult;
import app.symbol.Expression;
import app.symbol.Variables;
import calc.operator.OperatorFactory;
import calc.token.Token;
import calc.token.TokenFactory;
import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.R;
import expr.config.EvaluateConfig;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.named.VectorNames;

import java.util.ArrayList;
import java.util.List;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Provider for polynomial calculation tasks.
 * Calculates discriminant, derivatives, integrals, and other polynomial operations.
 */
public class PolynomialTaskProvider implements MenuProvider {
    private static final String LOG_TAG = "PolynomialCalculator";

    @Override
    public List<CalcStep> getTasks() {
        // Seven steps are returned, in the order they are added here.
        List<CalcStep> tasks = new ArrayList<>();

        // Basic calculation
        tasks.add(new app.calculator.result.CalculationTasks.CalculateResultTask());
        tasks.add(new CalculationTasks.AlternateFormsTask());

        // Equation solving tasks
        tasks.add(new SolveEquationTaskProvider.SolveEquationTask());
        // The discriminant step's class is private, so it can only be created inside this
        // provider.
        tasks.add(new CalculatingDiscriminantTask());

        // Derivatives and integrals
        tasks.add(new DerivativeTask());
        tasks.add(new IntegralTask());

        // Advanced analysis
        tasks.add(new FindingExtremaTask());

        return tasks;
    }

    /**
     * Finds the primary variable in an expression.
     * Prefers common variables (x, y, z, t) over others.
     */
    private static Expression findVariable(ExpressionList expression, IExpr expr) {
        // Variables[expr] is evaluated and cast to IAST; a result that is not an IAST throws
        // ClassCastException, which the callers' catch of Exception absorbs.
        IAST variableList = (IAST) EditorTheme.getInstance().evaluate(F.Variables.apply(new IExpr[]{expr}));

        // Check for common variables first
        if (variableList.contains(F.symbol("x"))) {
            return Variables.variableX();
        }
        if (variableList.contains(F.symbol("y"))) {
            return Variables.variableY();
        }
        if (variableList.contains(F.symbol("z"))) {
            return Variables.variableZ();
        }
        if (variableList.contains(F.symbol("t"))) {
            return Variables.getVariable("t");
        }

        // With none of the four names present, findVariables is asked, which evaluates Variables
        // again; its first entry is returned, or null when it is empty.
        List<Expression> variables = findVariables(expression, expr);
        return variables.isEmpty() ? null : variables.get(0);
    }

    /**
     * Extracts all variables from an expression.
     * Falls back to element results if no variables are found.
     */
    private static List<Expression> findVariables(ExpressionList expression, IExpr expr) {
        List<Expression> variables = new ArrayList<>();
        IAST variableList = (IAST) EditorTheme.getInstance().evaluate(F.Variables.apply(new IExpr[]{expr}));

        // Collect symbolic variables
        if (variableList.argSize() >= 1) {
            // Positions 1 through argSize() inclusive are read and position 0 is not; for argSize() == 2,
            // elements 1 and 2 are visited.
            for (int i = 1; i <= variableList.argSize(); i++) {
                IExpr element = variableList.get(i);
                // The cast to ISymbol below relies on this isSymbol() check; elements that fail it are
                // skipped.
                if (element.isSymbol()) {
                    ISymbol variable = (ISymbol) element;
                    // Each symbol name is mapped back to the app's Expression for that variable,
                    // keeping the order of the Variables result.
                    Expression var = Variables.getVariable(variable.getSymbolName());
                    variables.add(var);
                }
            }
        }

        // Fallback to element results if no variables found
        if (variables.isEmpty()) {
            // This fallback also decides findVariable's null case: null is returned only when this
            // collection adds nothing as well.
            variables.addAll(CalculationTasks.collectResults(expression));
        }

        // Guarded so the list is only turned into a string when debug logging is on.
        if (DebugLog.DEBUG) {
            DebugLog.log(LOG_TAG, (Object) ("variableTokens = " + variables));
        }

        return variables;
    }

    /**
     * Task for calculating the discriminant of a polynomial.
     */
    private static class CalculatingDiscriminantTask implements CalcStep {

        @Override
        public String getName(Context context) {
            // The name is a fixed literal rather than a string resource, unlike the result titles.
            return "CalculatingDiscriminantTask";
        }

        @Override
        public void execute(ExpressionList expression,
                            String formattedInput,
                            EvaluateConfig config,
                            IExpr expr,
                            ResultSink sink, Context context) {
            try {
                Expression variable = findVariable(expression, expr);
                // With no variable found, the step adds nothing.
                if (variable == null) return;

                // Calculate discriminant with respect to the variable
                CalcResult result = CalculationTasks.evaluateWithFlags(
                        expression,
                        formattedInput,
                        config,
                        VectorNames.fromName(F.Discriminant.getSymbolName()),
                        new Token[]{variable});
                sink.addResult(
                        context.getString(R.string.polynomial_discriminant_with_respect_to, variable.getName()),
                        result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Task for calculating partial derivatives with respect to all variables.
     */
    public static class DerivativeTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return "DerivativeTask";
        }

        @Override
        public void execute(ExpressionList expression,
                            String formattedInput,
                            EvaluateConfig config,
                            IExpr expr,
                            ResultSink sink, Context context) {
            try {
                // Variables come in findVariables' order, and each gets its own question and
                // answer pair.
                List<Expression> variables = findVariables(expression, expr);

                // Calculate partial derivative for each variable
                for (Expression variable : variables) {
                    // The built tokens read derivative ( expression , variable ); for x^2 + y with
                    // x that is derivative(x^2 + y, x).
                    ExpressionList input = new ExpressionList();
                    input.add(VectorNames.derivative());
                    input.add(Brackets.open());
                    input.addAll(expression);
                    input.add(TokenFactory.createTermSeparatorToken());
                    input.add(Variables.getVariable(variable.getName()));
                    input.add(Brackets.close());

                    // The simplified copy plus an equals sign is only the displayed question; the
                    // answer comes from evaluating input.
                    ExpressionList output = Simplifier.simplify(input);
                    output.add(OperatorFactory.createEqual());

                    ExpressionResult question = new ExpressionResult(output);
                    CalcResult result = EditorTheme.evaluate(input, config);

                    sink.addPair(context.getString(R.string.partial_derivative_for, variable.getName()), question, result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Task for calculating the indefinite integral of a polynomial.
     */
    public static class IntegralTask implements CalcStep {
        @Override
        public String getName(Context context) {
            return "IntegralTask";
        }

        /**
         * Applies the integral operation to an expression.
         */
        private void integrate(ExpressionList expression,
                               Expression variable,
                               EvaluateConfig config,
                               ResultSink sink, Context context) {
            // The original tokens are copied, the function name and opening bracket are inserted
            // at the front, and the separator, variable and closing bracket are appended, giving
            // integral ( expression , variable ).
            ExpressionList expr = new ExpressionList(expression);
            expr.add(0, VectorNames.integral());
            expr.add(1, Brackets.open());
            expr.add(TokenFactory.createTermSeparatorToken());
            expr.add(variable);
            expr.add(Brackets.close());

            // Only simplification, evaluation and output are guarded here; an exception while
            // building the tokens above reaches execute, which catches only Exception.
            try {
                ExpressionList input = Simplifier.simplify(expr);
                input.add(OperatorFactory.createEqual());

                ExpressionResult question = new ExpressionResult(input);
                // The answer is evaluated from expr, the built list; input is used only for the
                // displayed question.
                CalcResult result = EditorTheme.evaluate(expr, config);

                sink.addPair(context.getString(R.string.indefinite_integral_for, variable.getName()), question, result);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public void execute(ExpressionList expression,
                            String formattedInput,
                            EvaluateConfig config,
                            IExpr expr,
                            ResultSink sink, Context context) {
            try {
                // The integral uses one variable, chosen by findVariable's preference for x, y, z,
                // then t.
                Expression variable = findVariable(expression, expr);
                if (variable == null) return;

                integrate(expression, variable, config, sink, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Task for finding local extrema (maxima/minima) of a polynomial.
     */
    private class FindingExtremaTask implements CalcStep {

        @Override
        public String getName(Context context) {
            return "FindingExtremaTask";
        }

        @Override
        public void execute(ExpressionList expression,
                            String formattedInput,
                            EvaluateConfig config,
                            IExpr expr,
                            ResultSink sink, Context context) {
            // Produces no result.
        }
    }
}
