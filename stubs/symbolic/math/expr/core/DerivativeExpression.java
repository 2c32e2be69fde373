/*
 * Stand-in for the parsed expression of the plot-expression library
 * (symbolic.math.expr.core.DerivativeExpression, the same library the graph code also imports as
 * f.a.a.a.*), which no registry serves. Own code written from its caller, CartesianFunction:
 * evaluate() at the variables' current values, derive(variable) the derivative. It is the f.a.a.a.f_2
 * of that library, which does the work.
 */
package symbolic.math.expr.core;

import f.a.a.a.f_2;
import f.a.a.a.k;

import org.matheclipse.core.interfaces.IExpr;

public class DerivativeExpression extends f_2 {
    DerivativeExpression(k parser, IExpr expr) {
        super(parser, expr);
    }

    public double evaluate() {
        return b();
    }

    public DerivativeExpression derive(Variable variable) {
        return (DerivativeExpression) b(variable);
    }
}
