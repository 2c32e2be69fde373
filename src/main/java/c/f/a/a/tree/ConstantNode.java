package c.f.a.a.tree;

import app.math.matrix.AbstractMatrix;
import calc.token.Token;
import expr.config.EvaluateConfig;

/**
 * Leaf node of any operand but a number: a constant, a variable, a string, a matrix or a vector.
 */
public class ConstantNode extends Node2<Token> {

    public ConstantNode(Token token) {
        super(token);
    }

    /**
     * The engine text of the token: "Pi" for π, the name of a variable, {{1,2},{3,4}} for a
     * matrix.
     */
    @Override
    public String render(EvaluateConfig cfg) {
        if (value instanceof AbstractMatrix) {
            return ((AbstractMatrix) value).format(cfg);
        }
        return value.displayString();
    }
}
