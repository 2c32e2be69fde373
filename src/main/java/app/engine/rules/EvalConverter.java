package app.engine.rules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Turns an exact expression into its decimal value.
 */
public class EvalConverter {

    public static IExpr convert(IExpr expr) {
        return EditorTheme.getInstance().evaluate(F.N(expr));
    }
}
