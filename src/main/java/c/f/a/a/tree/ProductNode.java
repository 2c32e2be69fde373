package c.f.a.a.tree;

import calc.token.Token;
import expr.config.AngleUnit;
import expr.config.EvaluateConfig;
import renlatia.expr.TokenType;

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
     * x% is Percent(x), x/100; added to or subtracted from a number, it is a percent of that
     * number when the percent setting (the config's precision) is 1: 200+15% = 200+200*15/100.
     * r∠θ is r·e^(iθ), θ in the angle unit.
     */
    @Override
    public String render(EvaluateConfig cfg) {
        String operator = value.displayString();
        TokenType type = value.getType();
        if (type == TokenType.OPERATOR_PERCENT) {
            return "Percent(" + toText(cfg) + ")";
        }
        if (type == TokenType.OPERATOR_POLAR) {
            String unit = cfg.getAngleUnit() == AngleUnit.DEGREE ? "Degree" : cfg.getAngleUnit() == AngleUnit.GRADIAN ? "Gradian" : "";
            String angle = getSecondChild().render(cfg);
            return operand(getFirstChild(), cfg) + "*(Cos" + unit + "(" + angle + ")+I*Sin" + unit + "(" + angle + "))";
        }
        if (!operator.isEmpty() && Character.isLetter(operator.charAt(0))) {
            return operator + "(" + toText(cfg) + ")";
        }
        if (childCount() == 1) {
            String operand = operand(getFirstChild(), cfg);
            return value.isPostfixOperator() ? operand + operator : operator + operand;
        }
        String left = operand(getFirstChild(), cfg);
        String right = operand(getSecondChild(), cfg);
        if (cfg.getPrecision() == 1 && (type == TokenType.OPERATOR_PLUS || type == TokenType.OPERATOR_SUBTRACT)
                && getSecondValue().getType() == TokenType.OPERATOR_PERCENT) {
            right = left + "*" + right;
        }
        return left + operator + right;
    }

    private static String operand(Node2<? extends Token> node, EvaluateConfig cfg) {
        String text = node.render(cfg);
        return node.isProductNode() || text.startsWith("-") ? "(" + text + ")" : text;
    }
}
