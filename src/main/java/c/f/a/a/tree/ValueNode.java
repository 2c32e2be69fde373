package c.f.a.a.tree;

import expr.config.EvaluateConfig;
import math.token.NumberToken;

/**
 * Leaf node of a number.
 */
public class ValueNode extends Node2<NumberToken> {

    public ValueNode(NumberToken token) {
        super(token);
    }

    /**
     * The decimal text, e.g. "1.5".
     */
    @Override
    public String render(EvaluateConfig cfg) {
        return value.toString();
    }
}
