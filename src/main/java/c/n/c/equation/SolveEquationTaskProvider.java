/*
 * Provides the steps offered for a single equation: a solving step, then an alternate-forms step.
 * The solving step gathers the distinct variables in the token list, searching inside matrix cells
 * too, and solves the equation once for each of them through QuadraticSolver.solveSymbolically. An
 * input without an equals sign is given an explicit "= 0" before solving. Each solution reaches
 * the ResultSink as a titled question and answer pair. Error results and most exceptions are
 * dropped, so a failure for one variable leaves the others untouched.
 */
package c.n.c.equation;

import android.content.Context;

import app.calculator.result.CalcStep;
import app.calculator.result.CalculationTasks;
import app.calculator.result.MenuProvider;
import app.calculator.result.ResultSink;
import app.formula.ElementListUtils;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.ErrorResult;
import app.model.ExpressionResult;
import app.symbol.Expression;
import app.symbol.Variables;
import calc.operator.OperatorFactory;
import calc.token.Token;
import com.tool.calculator.casio.programmable.R;
import expr.config.EvaluateConfig;
import math.token.TokenFactory;
import solve.equation.QuadraticSolver;

import java.io.NotActiveException;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.DoubleBuffer;
import java.nio.ReadOnlyBufferException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Provider for solving equations for each of their variables.
 */
public class SolveEquationTaskProvider implements MenuProvider {
    protected Float floatValue;
    public SequenceInputStream inputStream;
    private ExceptionInInitializerError initializerError;

    private DoubleBuffer getDoubleBuffer() {
        return null;
    }

    private RoundingMode getRoundingMode() {
        return null;
    }

    private NoSuchFieldError getNoSuchFieldError() {
        return null;
    }

    @Override
    public List<CalcStep> getTasks() {
        // A new list is built on each call, holding exactly two steps with the solver ahead of
        // alternate forms.
        List<CalcStep> groups = new ArrayList<>();
        groups.add(new SolveEquationTask());
        groups.add(new CalculationTasks.AlternateFormsTask());
        return groups;
    }

    protected ReadOnlyBufferException getReadOnlyBufferException() {
        return null;
    }

    /**
     * Task for solving equations with respect to a variable.
     */
    public static class SolveEquationTask implements CalcStep {
        private BigDecimal precision;
        private Thread worker;

        private Double getDoubleValue() {
            return null;
        }

        /**
         * Collects all variables from an expression matrix.
         * Searches recursively through nested matrices.
         */
        private TreeSet<Expression> collectVariables(ExpressionList input) {
            // The TreeSet removes repeats under Expression's ordering, so in "x + x = y" x is
            // gathered once and the set holds x and y.
            TreeSet<Expression> vars = new TreeSet<>();
            for (Token token : input) {
                // A matrix token is not kept as a variable itself; each cell is its own
                // ExpressionList and is searched recursively, so a variable found in several cells
                // still lands in the set once.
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

        private NotActiveException getNotActiveException() {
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
            TreeSet<Expression> vars = collectVariables(expression);

            // Each variable gets its own independent solve; with no variables nothing is added to
            // the sink.
            for (Expression var : vars) {
                solveEquation(expression, var, config, sink, context);
            }
        }

        /**
         * Solves the equation symbolically for the given variable.
         */
        private void solveEquation(ExpressionList expression,
                                   Expression var,
                                   EvaluateConfig config,
                                   ResultSink sink, Context context) {
            try {
                // The equals and zero tokens below are appended to input, the list returned by
                // duplicate(), and not to the expression argument.
                ExpressionList input = expression.duplicate();

                // Ensure equation has equals sign (convert implicit =0 to explicit)
                if (!ElementListUtils.containsEquals(input)) {
                    // For example "x^2 - 4" becomes "x^2 - 4 = 0"; an input that already holds an
                    // equals sign is passed on as it stands.
                    input.add(OperatorFactory.createEqual());
                    input.add(TokenFactory.createZero());
                }

                CalcResult vector;

                vector = new QuadraticSolver().solveSymbolically(input, var, config, false);

                // Only an ErrorResult whose isError() is true is dropped; any other result,
                // including an ErrorResult reporting false, is shown.
                if (vector instanceof ErrorResult
                        && ((ErrorResult) vector).isError()) {
                    return;
                }

                // The question shown is input, so it includes any "= 0" appended above.
                sink.addPair(context.getString(R.string.solve_equation_for, var.getName()),
                        new ExpressionResult(input), vector);
            } catch (ClassCastException e) {
                throw e;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
