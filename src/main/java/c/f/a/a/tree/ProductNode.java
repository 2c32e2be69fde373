package c.f.a.a.tree;

import calc.token.Token;
import expr.config.EvaluateConfig;

/**
 * An operator node: two children for an infix operator, one for a prefix or postfix operator.
 */
public class ProductNode extends Node2<Token> {

    public ProductNode(Token operator) {
        super(operator);
    }

    /**
     * Operands that are themselves operations, or negative numbers, go in brackets, so "(1+2)*3"
     * keeps its order. An
     * operator written as a word (mod, XNOR ...) is written as a function of its operands.
     */
    @Override
    public String render(EvaluateConfig cfg) {
        String operator = value.displayString();
        if (!operator.isEmpty() && Character.isLetter(operator.charAt(0))) {
            return operator + "(" + toText(cfg) + ")";
        }
        if (childCount() == 1) {
            String operand = operand(getFirstChild(), cfg);
            return value.isPostfixOperator() ? operand + operator : operator + operand;
        }
        return operand(getFirstChild(), cfg) + operator + operand(getSecondChild(), cfg);
    }

    private static String operand(Node2<? extends Token> node, EvaluateConfig cfg) {
        String text = node.render(cfg);
        return node.isProductNode() || text.startsWith("-") ? "(" + text + ")" : text;
    }
}
