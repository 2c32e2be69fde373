package math.expr.operator;

import app.symbol.Expression;
import expr.config.EvaluateConfig;
import calc.math.render.layout.tree.TreeNode;

/**
 * Derivative operator
 */
public class DerivativeOperator extends PowerOperator {

    private Expression operand;

    public DerivativeOperator(Expression operand) {
        // Takes the default priority 121 from PowerOperator.
        super("D");
        this.operand = operand;
    }

    @Override
    protected String format(EvaluateConfig config, TreeNode node) {
        return "D(" + node.getChild().toText(config) + "," + operand.displayString() + ")";
    }

    public void setOperand(Expression operand) {
        this.operand = operand;
    }

    public Expression getOperand() {
        return operand;
    }
}
