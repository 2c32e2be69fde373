package c.f.a.a.tree;

import calc.token.Token;
import expr.config.EvaluateConfig;

/**
 * A function or a named prefix operator. Its one child is the BlockNode of its arguments.
 */
public class FunctionNode extends Node2<Token> {

    public FunctionNode(Token token) {
        super(token);
    }

    /**
     * The engine name followed by the arguments: "Det(m)", "Sqrt(2)". A list gives "{1,2}".
     */
    @Override
    public String render(EvaluateConfig cfg) {
        if (isList()) {
            return "{" + getFirstChild().toText(cfg) + "}";
        }
        return value.displayString() + "(" + getFirstChild().toText(cfg) + ")";
    }
}
