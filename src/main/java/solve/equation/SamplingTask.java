/*
 * Finds real roots numerically with the Symja engine. run parses the expression, turns an equation
 * lhs == rhs into lhs - rhs, and then samples from from to to in steps through value. A sample
 * that is exactly zero is taken as a root, and a strict sign change between neighbouring samples
 * is narrowed down by bisect. Roots are appended in increasing x order and read through getResults
 * after run; a parse failure leaves the list empty.
 */
package solve.equation;

import app.engine.rules.EditorTheme;
import app.symbol.Expression;
import expr.config.EvaluateConfig;

import java.util.ArrayList;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Looks for the real roots of an expression (or of the difference of the two sides of an
 * equation) on the interval [from, to]: the interval is sampled with the given step, every
 * change of sign is narrowed down by bisection.
 */
public class SamplingTask implements Runnable {

    private static final int BISECTIONS = 50;
    private static final double TOLERANCE = 1e-6;

    private final String expression;
    private final Expression variable;
    private final EvaluateConfig config;
    private final double from;
    private final double to;
    private final double step;
    private final ArrayList<Double> results = new ArrayList<>();

    public SamplingTask(String expression, Expression variable, EvaluateConfig config,
                        double from, double to, double step) {
        this.expression = expression;
        this.variable = variable;
        this.config = config;
        this.from = from;
        this.to = to;
        this.step = step;
    }

    @Override
    public void run() {
        EditorTheme engine = EditorTheme.getInstance();
        IExpr function;
        try {
            function = engine.parse(expression);
        } catch (RuntimeException e) {
            return;
        }
        if (function.isAST(F.Equal, 3)) {
            function = F.Subtract(((IAST) function).arg1(), ((IAST) function).arg2());
        }
        IExpr symbol = engine.parse(variable.getName());

        double x0 = from;
        double y0 = value(engine, function, symbol, x0);
        while (x0 < to) {
            // The last step is clipped to the interval end: from 0 to 1 with step 0.4 samples 0,
            // 0.4, 0.8 and 1.
            double x1 = Math.min(x0 + step, to);
            double y1 = value(engine, function, symbol, x1);
            // A zero at x1 is left for the next pass, where it becomes y0 and is recorded once.
            // NaN samples, from errors or non-real values, never count as a sign change.
            if (y0 == 0) {
                results.add(x0);
            } else if (!Double.isNaN(y0) && !Double.isNaN(y1) && y1 != 0 && (y0 < 0) != (y1 < 0)) {
                double root = bisect(engine, function, symbol, x0, x1, y0);
                if (!Double.isNaN(root)) {
                    results.add(root);
                }
            }
            x0 = x1;
            y0 = y1;
        }
        // The end point is never y0 inside the loop, so an exact root at to is caught here.
        if (y0 == 0) {
            results.add(x0);
        }
    }

    private double bisect(EditorTheme engine, IExpr function, IExpr symbol, double a, double b, double ya) {
        double mid = a;
        for (int i = 0; i < BISECTIONS; i++) {
            mid = (a + b) / 2;
            double ym = value(engine, function, symbol, mid);
            if (Double.isNaN(ym)) {
                return Double.NaN;
            }
            if (ym == 0) {
                return mid;
            }
            // The bracket [a, b] keeps one sample of each sign: a moves when the midpoint has a's
            // sign, otherwise b does. 50 halvings shrink a step of 1 to below 1e-15.
            if ((ym < 0) == (ya < 0)) {
                a = mid;
                ya = ym;
            } else {
                b = mid;
            }
        }
        // A change of sign without a zero (a pole) is no root
        double y = value(engine, function, symbol, mid);
        // A sign change across a pole (for example 1/x at 0) leaves a large value here, so only a
        // midpoint whose value is within TOLERANCE of zero counts as a root.
        return Math.abs(y) < TOLERANCE ? mid : Double.NaN;
    }

    private static double value(EditorTheme engine, IExpr function, IExpr symbol, double x) {
        try {
            // Substitutes the number for the variable and forces a numeric evaluation; a non-real
            // value or an engine error becomes NaN.
            IExpr y = engine.evaluate(F.N(F.ReplaceAll(function, F.Rule(symbol, F.num(x)))));
            if (!y.isReal()) {
                return Double.NaN;
            }
            return y.evalDouble();
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    public ArrayList<Double> getResults() {
        return results;
    }
}
