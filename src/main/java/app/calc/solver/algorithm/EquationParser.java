package app.calc.solver.algorithm;

import app.engine.rules.EditorTheme;
import app.formula.MathEvaluator;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.ExpressionResult;
import calc.mode.SolveInequalityMode;
import expr.config.EvaluateConfig;
import solve.equation.QuadraticSolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves the polynomial inequality of the solver screen: the coefficients of one row, highest
 * power first, compared with 0 by the mode's operator. The answer is the set of x as engine
 * conditions, e.g. "x<-1||x>2", "True" (every x) or "False" (no x).
 */
public class EquationParser {

    private static final String VARIABLE = "x";

    private EquationParser() {
    }

    public static CalcResult parse(ExpressionList[] row, SolveInequalityMode mode, EvaluateConfig config) {
        EditorTheme engine = EditorTheme.getInstance();
        String polynomial = new QuadraticSolver().formatPolynomial(row, config, VARIABLE);
        IExpr function = engine.parse(polynomial);
        IExpr x = engine.parse(VARIABLE);
        IExpr relation = mode.toSolverRelation();
        boolean closed = relation == F.GreaterEqual || relation == F.LessEqual;

        // The real roots, in increasing order; between two of them the sign does not change.
        final ArrayList<IExpr> roots = new ArrayList<>();
        final ArrayList<Double> values = new ArrayList<>();
        IExpr solutions = engine.evaluate(F.Solve(F.Equal(function, F.C0), x));
        if (solutions.isList()) {
            for (int i = 1; i < solutions.size(); i++) {
                IExpr rule = ((IAST) solutions).get(i);
                if (!rule.isList() || rule.size() < 2 || !((IAST) rule).get(1).isRuleAST()) {
                    continue;
                }
                IExpr root = ((IAST) ((IAST) rule).get(1)).get(2);
                IExpr numeric = engine.evaluate(F.N(root));
                if (!numeric.isReal()) {
                    continue;
                }
                double value = numeric.evalDouble();
                if (!values.contains(value)) {
                    roots.add(root);
                    values.add(value);
                }
            }
        }
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < roots.size(); i++) {
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(values.get(a), values.get(b));
            }
        });

        // The intervals (-inf, r1), (r1, r2), ..., (rn, inf), each tested at one inner point
        int n = order.size();
        boolean[] holds = new boolean[n + 1];
        for (int k = 0; k <= n; k++) {
            double test;
            if (n == 0) {
                test = 0;
            } else if (k == 0) {
                test = values.get(order.get(0)) - 1;
            } else if (k == n) {
                test = values.get(order.get(n - 1)) + 1;
            } else {
                test = (values.get(order.get(k - 1)) + values.get(order.get(k))) / 2;
            }
            holds[k] = engine.evaluate(F.binaryAST2(relation, F.ReplaceAll(function, F.Rule(x, F.num(test))), F.C0)).isTrue();
        }

        // Joins the intervals that hold (with the roots between them for a closed relation)
        String sign = closed ? "<=" : "<";
        ArrayList<String> parts = new ArrayList<>();
        int k = 0;
        while (k <= n) {
            if (!holds[k]) {
                // A root with no interval on either side satisfies a closed relation alone
                if (closed && k < n && !holds[k + 1]) {
                    parts.add(VARIABLE + "==" + MathEvaluator.format(roots.get(order.get(k))));
                }
                k++;
                continue;
            }
            int first = k;
            while (closed && k < n && holds[k + 1]) {
                k++;
            }
            String lower = first == 0 ? null : MathEvaluator.format(roots.get(order.get(first - 1)));
            String upper = k == n ? null : MathEvaluator.format(roots.get(order.get(k)));
            if (lower == null && upper == null) {
                parts.add("True");
            } else if (lower == null) {
                parts.add(VARIABLE + sign + upper);
            } else if (upper == null) {
                parts.add(lower + sign + VARIABLE);
            } else {
                parts.add(lower + sign + VARIABLE + sign + upper);
            }
            k++;
        }
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (text.length() > 0) {
                text.append("||");
            }
            text.append(part);
        }
        String answer = text.length() > 0 ? text.toString() : "False";
        return new ExpressionResult(MathEvaluator.parse(answer));
    }
}
