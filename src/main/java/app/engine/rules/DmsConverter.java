/*
 * Converts a numeric expression to degrees, minutes and seconds: the expression tree is rendered
 * to text and passed through a rule defined on the engine, and the three parts are checked and
 * packed into a DmsResult.
 */
package app.engine.rules;

import app.engine.rules.simplify.Simplifier;
import c.f.a.a.tree.Node2;
import app.matrix.ExpressionList;
import app.model.CalcResult;
import app.model.DmsResult;
import calc.token.Token;
import expr.config.EvaluateConfig;
import expr.error.EvalException;
import org.matheclipse.core.interfaces.IAST;

public class DmsConverter {
    /**
     * d and m are integer parts and s is the numeric remainder in seconds; e.g. 12.51 gives d=12,
     * m=IntegerPart(30.6)=30, s≈36.
     */
    public static final String toDmsRule = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";

    private void checkFinite(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new EvalException("Unable convert to DMS form.");
        }
    }

    private ThreadLocal getThreadLocal() {
        return null;
    }

    private NullPointerException getNullError() {
        return null;
    }

    public CalcResult toDms(ExpressionList expressionList, Node2<? extends Token> node2, EvaluateConfig evaluateConfig) {
        ExpressionList prepared = Simplifier.simplify(expressionList);
        String input = node2.render(evaluateConfig);
        EditorTheme engine = EditorTheme.getInstance();
        // The rule is defined here on every call, before the ToDms call below that depends on it.
        engine.evaluate(toDmsRule);
        // result list holds degrees, minutes and seconds at positions 1..3
        IAST dms = (IAST) engine.evaluate("ToDms(" + input + ")");
        double degrees = dms.get(1).evalDouble();
        checkFinite(degrees);
        double minutes = dms.get(2).evalDouble();
        checkFinite(minutes);
        double seconds = dms.get(3).evalDouble();
        checkFinite(seconds);
        // Degrees and minutes are truncated to long; the result carries the simplified list, while
        // the numbers came from the rendered node.
        return new DmsResult(prepared, (long) degrees, (long) minutes, seconds);
    }

    public Boolean isEnabled() {
        return null;
    }
}
