/*
 * Stand-in for the parser of the plot-expression library (symbolic.math.expr.core.ExpressionParser,
 * the same library the graph code also imports as f.a.a.a.k), which no registry serves. Own code
 * written from its callers, CartesianFunction and DefaultEngine: new ExpressionParser(options),
 * addVariable(variable), parse(text). It is the f.a.a.a.k of that library (DefaultEngine, built
 * with this name, is stored in fields of that type), and its expressions are DerivativeExpressions.
 * What the original's option bits select is not known; this parser always reads Symja's relaxed
 * syntax.
 */
package symbolic.math.expr.core;

import f.a.a.a.f_2;
import f.a.a.a.k;

import org.matheclipse.core.interfaces.IExpr;

public class ExpressionParser extends k {
    public ExpressionParser(int options) {
    }

    public void addVariable(Variable variable) {
        a(variable);
    }

    public DerivativeExpression parse(String text) {
        return (DerivativeExpression) a(text);
    }

    @Override
    protected f_2 create(IExpr expr) {
        return new DerivativeExpression(this, expr);
    }
}
