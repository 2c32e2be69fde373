/*
 * Provides three steps for a system of equations: the plain result, a system-solving step and
 * alternate forms. The solving step collects the distinct variables from the token list, matrix
 * cells included, and turns them into a Symja list of symbols. It flattens and evaluates the
 * parsed IExpr form of the equations with the shared EditorTheme instance, wraps equations and
 * unknowns in Solve, and evaluates the formatted Solve expression against the original token list.
 * One result is added, titled with the count of unknowns. Any failure is printed and nothing is
 * added.
 */
package c.n.c.equation;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import app.engine.rules.EditorTheme;
import app.formula.MathEvaluator;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.symbol.Expression;
import app.symbol.Variables;
import calc.token.Token;
import com.soltavik.common.debug.DebugLog;
import com.tool.calculator.casio.programmable.R;
import expr.config.EvaluateConfig;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Provider for solving systems of equations.
 */
public class SolveSystemTaskProvider implements MenuProvider {
    public DataOutputStream dataOutputStream;
    public Double doubleValue;
    protected IOException ioException;
    private LongBuffer longBuffer;

    private UnsatisfiedLinkError getUnsatisfiedLinkError() {
        return null;
    }

    private OutputStream getOutputStream() {
        return null;
    }

    @Override
    public List<CalcStep> getTasks() {
        // A new list per call; the plain result comes before the solver, and alternate forms come
        // last.
        List<CalcStep> groups = new ArrayList<>();
        groups.add(new CalculationTasks.CalculateResultTask());
        groups.add(new SolveSystemTask());
        groups.add(new CalculationTasks.AlternateFormsTask());
        return groups;
    }

    protected UnsupportedOperationException getUnsupportedOperationException() {
        return null;
    }

    protected CloneNotSupportedException getCloneNotSupportedException() {
        return null;
    }

    private static class SolveSystemTask implements CalcStep {
        private static final String LOG_TAG = "SolveTask";
        protected IOException ioException;
        public IllegalStateException illegalStateException;

        /**
         * Collects unique variables from the input, searching nested matrices.
         */
        private TreeSet<Expression> collectVariables(ExpressionList expression) {
            // A TreeSet keeps each variable once, in its ordering, which also fixes the order of
            // the unknowns vector built in execute.
            TreeSet<Expression> vars = new TreeSet<>();
            for (Token token : expression) {
                // Matrix cells are searched recursively, so a system typed as a column of
                // equations yields the variables of every row.
                if (token instanceof AbstractMatrix) {
                    AbstractMatrix m = (AbstractMatrix) token;
                    ArrayExpression matrix = m.getMatrix();
                    for (int row = 0; row < matrix.getRows(); row++) {
                        for (int col = 0; col < matrix.getColumns(); col++) {
                            ExpressionList element = matrix.getElement(row, col);
                            vars.addAll(collectVariables(element));
                        }
                    }
                } else if (token instanceof Expression) {
                    Expression expr = (Expression) token;
                    if (Variables.isVariable(expr)) {
                        vars.add(expr);
                    }
                }
            }
            return vars;
        }

        protected ObjectStreamField getObjectStreamField() {
            return null;
        }

        @Override
        public String getName(Context context) {
            return context.getString(R.string.solve_equation);
        }

        @Override
        public void execute(ExpressionList expression,
                            String formattedInput,
                            EvaluateConfig config,
                            IExpr expr,
                            ResultSink sink, Context context) {
            try {
                // Collect all variables from the system
                TreeSet<Expression> vars = collectVariables(expression);
                // Starts as an empty list; each pass adds one symbol, so variables x and y give
                // {x, y}.
                IAST varsVector = F.List();
                for (Expression var : vars) {
                    // The result of appendClone() is reassigned on every pass; it is what carries the
                    // growing vector forward, in TreeSet order.
                    varsVector = varsVector.appendClone(F.symbol(var.getName()));
                }
                // The DEBUG guard keeps the string concatenation from running when logging is off.
                if (DebugLog.DEBUG) {
                    DebugLog.log(LOG_TAG, (Object) ("variables = " + varsVector));
                }
                // Evaluate the equations
                IExpr eq = EditorTheme.getInstance().evaluate(F.Flatten(expr));
                if (DebugLog.DEBUG) {
                    DebugLog.log(LOG_TAG, (Object) ("equations = " + eq));
                }
                // Builds the Solve[equations, unknowns] expression; it is formatted by
                // MathEvaluator and passed with the original tokens to EditorTheme.evaluateWith.
                IAST vector = F.Solve(eq, varsVector);

                // Solve the system and format results
                CalcResult result = EditorTheme.evaluateWith(expression,
                        MathEvaluator.format(vector), config, false);
                // The value of argSize() on the unknowns vector fills the format argument of the title.
                sink.addResult(context.getString(R.string.solve_system_equations, varsVector.argSize()), result);
            } catch (Throwable e) {
                // Any Throwable, Errors included, is printed and swallowed, so a failed solve adds
                // nothing to the sink.
                e.printStackTrace();
            }
        }
    }
}
