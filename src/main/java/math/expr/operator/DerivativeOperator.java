/*
 * A prefix operator with symbol "D" that keeps a second operand expression. It renders its node as
 * D(first child text,operand display string), for example D(x^2,x).
 */
package math.expr.operator;

import app.symbol.Expression;
import expr.config.EvaluateConfig;
import c.f.a.a.tree.Node2;

/**
 * Derivative operator
 */
public class DerivativeOperator extends PowerOperator {

    private Expression operand;

    public DerivativeOperator(Expression operand) {
        super("D");
        this.operand = operand;
    }

    @Override
    protected String format(EvaluateConfig config, Node2 node) {
        // displayString is called on operand directly, so a null operand throws here. setOperand
        // can replace the operand at any time.
        return "D(" + node.getFirstChild().toText(config) + "," + operand.displayString() + ")";
    }

    public void setOperand(Expression operand) {
        this.operand = operand;
    }

    public Expression getOperand() {
        return operand;
    }
}
