/*
 * Solves equations by turning token lists into command text for a symbolic engine (EditorTheme,
 * which returns matheclipse IExpr values) and reading roots back out of the rule lists it returns.
 * The path through solve is: validate, find the unknown with findVariable, then solveRoots and
 * solveSymbolically, which switches to solveBySampling when the engine leaves the Solve command
 * unevaluated. solveQuadratic builds the root and vertex formulas as strings and evaluates each
 * one separately. solveAll builds a polynomial in x with formatPolynomial and keeps only the roots
 * that convert to real or complex numbers. The shared formatter rounds sampled roots so that
 * near-equal values collapse into one.
 */
package solve.equation;

import app.engine.rules.EditorTheme;
import app.engine.rules.EvalConverter;
import app.formula.ElementListUtils;
import app.formula.FormulaParser;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.ComplexResult;
import app.model.DecimalResult;
import app.model.SolutionResult;
import app.symbol.Expression;
import app.symbol.Variables;
import calc.token.Token;
import calc.token.TokenFactory;
import expr.config.CalculateType;
import expr.config.EvaluateConfig;
import expr.error.parse.ParseException;
import expr.error.parse.VariableException;
import math.token.NumberToken;
import solve.result.QuadraticResult;
import solve.result.SolutionList;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Equations solver.
 *
 */
public class QuadraticSolver {

    /**
     * Allows at most nine fractional digits and uses US symbols, so the output always has a '.'
     * separator that Double.valueOf can parse; for example, 1.99999999997 formats as "2" and 0.5
     * as "0.5".
     */
    private DecimalFormat formatter = new DecimalFormat("#.#########", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Tries three rules in order: a trailing separator followed by a variable, then the first
     * expression with an empty name, then a scan that requires every variable in the list to share
     * one name. Returns null when none of these applies.
     */
    private Expression findVariable(ExpressionList expressions) {

        // A trailing separator followed by a variable names the variable to solve for
        if (expressions.size() >= 2) {
            // The last token is the candidate variable, and the token before it must be the
            // separator.
            Token token1 = expressions.get(expressions.size() - 1);
            Token token2 = expressions.get(expressions.size() - 2);
            if (token2 instanceof TokenFactory.TermSeparator && (token1 instanceof Expression)) {
                Expression expression = (Expression) token1;

                if (Variables.isVariable(expression)) {

                    // Each call removes the current last token: first the variable, then the
                    // separator. The list passed in is changed, and the caller goes on to solve
                    // that shortened list.
                    expressions.remove(expressions.size() - 1);
                    expressions.remove(expressions.size() - 1);

                    return expression;
                }
            }
        }

        for (Token token : expressions) {

            // An expression with an empty name is returned at once, ahead of the name-consistency
            // scan below.
            if (token instanceof Expression
                    && ((Expression) token).getName().equals("")) {
                return (Expression) token;
            }
        }


        Expression variable = null;
        Expression resultVariable;
        for (Token token : expressions) {
            // The assignment inside the condition records the token so that its name can be
            // compared on the next line.
            if ((token instanceof Expression)
                    && Variables.isVariable(resultVariable = (Expression) token)) {
                // Repeats of one name are accepted, so "x+x=2" yields x, but "x+y=2" throws.
                if (variable != null && !variable.getName().equals(resultVariable.getName())) {

                    throw new ParseException("Variable error");
                } else {

                    variable = resultVariable;
                }
            }
        }

        // Null here means the list holds no variable, and solve turns that into a
        // VariableException.
        return variable;
    }

    /**
     * If the list has no equals sign, "==0" is appended, so "x^2-4" for x becomes
     * "Solve(x^2-4==0,x)". A list that already contains an equation is passed through as it
     * stands.
     */
    private String buildSolveCommand(ExpressionList expressions, Expression variable, EvaluateConfig config) {
        String eq;
        String equation = MathEvaluator.toText(expressions, config);
        String varName = variable.getName();

        if(ElementListUtils.containsEquals(expressions)) {

            eq = "Solve(" + equation + "," + varName + ")";
        } else {
            eq = "Solve(" + equation + "==" + "0," + varName + ")";
        }

        return eq;
    }

    /**
     * Sets complex mode on the config passed in, so that config changes for the caller too. coe
     * must hold at least three lists: a, b and c of ax²+bx+c. Each coefficient is wrapped in
     * parentheses so that compound text keeps its precedence. Example: a=1, b=-3, c=2 give a
     * discriminant of 9-8=1, roots (3-1)/2=1 and (3+1)/2=2, a vertex x of 3/2 and a vertex y of
     * -(1)/(4)=-0.25.
     */
    public QuadraticResult solveQuadratic(ExpressionList[] coe, EvaluateConfig config) {

        config.setComplexMode(true);

        FormulaParser.validate(coe[0]);
        FormulaParser.validate(coe[1]);
        FormulaParser.validate(coe[2]);

        String a = MathEvaluator.toText(coe[0], config);
        String b = MathEvaluator.toText(coe[1], config);
        String c = MathEvaluator.toText(coe[2], config);

        // Discriminant text b²-4ac, which is reused inside the Sqrt of both roots and in the
        // vertex value.
        String s = String.format("(%s)*(%s)-4*(%s)*(%s)", b, b, a, c);

        // (-b - Sqrt(s))/(2*a) and (-b + Sqrt(s))/(2*a)
        String root1WithAc = String.format("(-(%s)-Sqrt(%s))/(2*(%s))", b, s, a);
        String root2WithAc = String.format("(-(%s)+Sqrt(%s))/(2*(%s))", b, s, a);

        // The vertex abscissa, -b/(2a).
        String rmSymbol = String.format("-(%s)/(2*(%s))", b, a);

        // The vertex ordinate written as -(b²-4ac)/(4a), which equals c-b²/(4a).
        String maxSymbol = String.format("-(%s)/(4*(%s))", s, a);

        // When a is negative the parabola opens downward, so the vertex is a maximum instead of a
        // minimum.
        String maxValue = String.format("(%s)<0", a);

        EditorTheme controller = EditorTheme.getInstance();

        // The four results go to QuadraticResult in this order: the root with -Sqrt, the root with
        // +Sqrt, the vertex x and the vertex y.
        CalcResult rmNoSymbolResult = EditorTheme.evaluate(root1WithAc, config);
        CalcResult rpNoSymbolResult = EditorTheme.evaluate(root2WithAc, config);
        CalcResult rmSymbolResult = EditorTheme.evaluate(rmSymbol, config);
        CalcResult rpSymbolResult = EditorTheme.evaluate(maxSymbol, config);

        // Only an expression that evaluates to the engine's True gives true, so a coefficient a
        // that cannot be decided gives false.
        boolean negative = controller.evaluate(maxValue).isTrue();

        return new QuadraticResult(rmNoSymbolResult, rpNoSymbolResult, rmSymbolResult, rpSymbolResult, negative);
    }

    /**
     * The list is validated before the variable is taken out. findVariable works on expressions2,
     * and that same list, possibly shortened, is the one solved.
     */
    public CalcResult solve(ExpressionList expressions, EvaluateConfig config) {
        FormulaParser.validate(expressions);
        ExpressionList expressions2 = new ExpressionList(expressions);

        Expression variable = findVariable(expressions2);
        if (variable == null) {
            throw new VariableException();
        }

        return solveRoots(expressions2, variable, config);
    }

    /**
     * Solve equation translate to poly by symbol engine
     */
    public CalcResult solveSymbolically(ExpressionList expressions, Expression variable,
                                        EvaluateConfig config, boolean approx) {

        // The command text is rendered with the config from copyOf, extended by the variable name.
        // The config passed in is the one handed to sampling and read for the calculate type.
        EvaluateConfig copy = EvaluateConfig.copyOf(config);
        String eq = buildSolveCommand(expressions, variable, copy.addVariables(variable.getName()));

        boolean approxed = approx;

        // The cast on the next line assumes the engine returns an AST, either a list of rules or
        // the Solve call itself.
        IExpr res = EditorTheme.getInstance().evaluate(eq);

        org.matheclipse.core.interfaces.IAST expr = (org.matheclipse.core.interfaces.IAST) res;

        // A result whose head is still Solve means the engine left the command unevaluated, and
        // the code treats that as no symbolic solution.
        if (expr.head().equals(F.Solve)) {

            // No solution
            if (approxed) {

                return solveBySampling(expressions, variable, config);
            } else {
                return new SolutionResult(variable);
            }
        } else {

            // parse
            SolutionResult res1 = new SolutionResult(variable);

            // The result has the form {{x->r1},{x->r2},...}. Index 0 is the head, so the loop
            // starts at 1. The entry's element 1 is the rule, and the rule's element 2 is its
            // right-hand side r.
            for (int i = 1; i < expr.size(); i++) {

                org.matheclipse.core.interfaces.IAST entry = (org.matheclipse.core.interfaces.IAST) expr.get(i);
                // Entries without a rule, or with a rule lacking a right-hand side, are skipped
                // rather than failing the cast.
                if (entry.size() >= 2 && (entry.get(1).size() >= 3)) {
                    IExpr result = ((org.matheclipse.core.interfaces.IAST) entry.get(1)).get(2);
                    // The exact form and the converted form of each root are stored together as
                    // one root.
                    IExpr result2 = EvalConverter.convert(result);

                    ExpressionList list = MathEvaluator.toExpressions(result);
                    ExpressionList list2 = MathEvaluator.toExpressions(result2);

                    res1.addRoot(list, list2);
                }
            }

            // The symbolic flag follows the caller's config, not the copy used for the command.
            res1.setSymbolic(config.getCalculateType() == CalculateType.SYMBOLIC);

            return res1;

        }

    }

    /**
     * Solve the equation approximate value using sampling method
     */
    public CalcResult solveBySampling(ExpressionList expressions,
                                      Expression variable,
                                      EvaluateConfig config) {
        // The five points split [-10, 10] into four intervals of width 5, one task each. The step
        // d is 20/1024 = 0.01953125.
        double[] x = new double[]{-10, -5, 0, 5, 10};
        final int RATIO = 1024;
        double d = (x[x.length - 1] - x[0]) / RATIO;

        FormulaParser.validate(expressions);
        EvaluateConfig copy = EvaluateConfig.copyOf(config).addVariables(variable.getName());
        String expressionWithVariable =
                MathEvaluator.toText(expressions, copy);

        // Every task shares the same expression text, variable and config, and differs only in its
        // interval bounds.
        ArrayList<SamplingTask> tasks = new ArrayList<>();
        for (int i = 0; i < x.length - 1; i++) {
            SamplingTask task = new SamplingTask(expressionWithVariable, variable, copy, x[i], x[i + 1], d);
            tasks.add(task);
        }

        ArrayList<Thread> threads = new ArrayList<>();


        for (SamplingTask samplingTask :
                tasks) {
            Thread thread = new Thread(samplingTask);
            threads.add(thread);
            thread.start();
        }
        // All threads are joined before any task results are read, so getResults is called only
        // after every thread has finished.
        for (Thread thread : threads) {

            try {
                thread.join();
            } catch (InterruptedException e) {

            }
        }


        // Rounded roots, without duplicates
        android.support.v4.util.ArraySet<Double> solution = new android.support.v4.util.ArraySet<>();

        for (SamplingTask task :
                tasks) {
            ArrayList<Double> results = task.getResults();

            for (double d1 : results) {

                solution.add(Double.valueOf(formatter.format(d1)));
            }
        }
        // Roots are sorted ascending and each is added with the same list for both its exact and
        // approximate forms.
        ArrayList<Double> solution_ = new ArrayList<>(solution);
        Collections.sort(solution_);
        SolutionResult res = new SolutionResult(variable);

        for (double d1 :
                solution_) {


            ExpressionList list = new ExpressionList(new Token[]{
                    new NumberToken(d1)
            });


            res.addRoot(list, list);
        }

        return res;
    }

    /**
     * Runs the sampling search and returns the first root added, which is the smallest because
     * solveBySampling adds roots in ascending order.
     */
    NumberToken extractRoot(ExpressionList expressions, Expression variable, ExpressionList ignored, EvaluateConfig config) {

        SolutionResult solveRes3 =
                (SolutionResult) solveBySampling(expressions,
                        variable, config);

        ExpressionList roots = solveRes3.getRoots().get(0);

        // Only the first root is used
        return (NumberToken) roots.get(0);
    }

    /**
     * Coefficients are ordered from the highest power down: index 0 multiplies
     * variable^(length-1). Example: [1, -3, 2] with "x" gives "(1)*x^2+(-3)*x+(2)". An empty list
     * drops that power, and if every list is empty the result is "". Complex mode is set on the
     * config passed in.
     */
    public String formatPolynomial(ExpressionList[] coefficients, EvaluateConfig config,
                                   String variableName) {
        config.setComplexMode(true);

        StringBuilder builder = new StringBuilder();

        // 从高次到低次处理
        for (int i = coefficients.length - 1; i >= 0; i--) {
            // The loop runs i, the power, from high to low, so the coefficient for power i sits at
            // index length-1-i.
            ExpressionList expressionList = coefficients[coefficients.length - i - 1];
            if (expressionList.isEmpty()) {
                continue;
            }
            FormulaParser.validate(expressionList);
            int j = coefficients.length - i - 1;
            String a0 = MathEvaluator.toText(coefficients[j], config);

            // A "+" is written only between terms, so an empty leading coefficient leaves no
            // dangling sign.
            if (builder.length() != 0) {
                builder.append("+");
            }

            builder.append("(");
            builder.append(a0);
            builder.append(")");

            if (i != 0) {
                // Add variable in
                builder.append("*");
                builder.append(variableName);

                // No exponent for the first power
                if (i == 1) {
                    // For power 1 the exponent is left out, so the term reads "(b)*x" and not
                    // "(b)*x^1".
                    continue;
                }
                builder.append("^");
                builder.append(i);
            }
        }

        return builder.toString();
    }

    /**
     * The unknown is always x. Each rule's right-hand side is stored in steps, but only roots that
     * convert to Num or ComplexNum go into roots. Other forms are kept in steps and dropped from
     * roots, so the two lists can differ in length.
     */
    public SolutionList solveAll(ExpressionList[] coeffs, EvaluateConfig config) {
        String expression = String.format("Solve(%s==0, x)", formatPolynomial(coeffs, config, "x"));

        EditorTheme controller = EditorTheme.getInstance();

        IExpr res3 = controller.evaluate(expression);

        org.matheclipse.core.interfaces.IAST matr = (org.matheclipse.core.interfaces.IAST) res3;

        int n = matr.size();

        ArrayList<CalcResult> roots = new ArrayList<>();

        ArrayList<IExpr> steps = new ArrayList<>();

        // Starts at 1 because index 0 of the result is its head.
        for (int i = 1; i < n; i++) {

            org.matheclipse.core.expression.AbstractAST f = (org.matheclipse.core.expression.AbstractAST) matr.get(i);

            IExpr full = ((org.matheclipse.core.expression.AbstractAST) f.get(1)).get(2);

            steps.add(full);


            IExpr symRoot = EvalConverter.convert(full);

            // Num is tested before ComplexNum, so a root that converts to a real number becomes a
            // DecimalResult.
            if (symRoot instanceof Num) {

                roots.add(new DecimalResult(((Num) symRoot).doubleValue()));

            } else if (symRoot instanceof ComplexNum) {

                roots.add(new ComplexResult(((ComplexNum) symRoot).reDoubleValue(), ((ComplexNum) symRoot).imDoubleValue()));
            } else {

                continue;
            }

        }

        return new SolutionList(roots, steps);

    }

    /**
     * Always passes approx as true, so an equation the engine cannot solve falls through to the
     * numeric sampling search.
     */
    public CalcResult solveRoots(ExpressionList expressions, Expression variable,
                                 EvaluateConfig config) {

        return solveSymbolically(expressions, variable, config, true);
    }

}
