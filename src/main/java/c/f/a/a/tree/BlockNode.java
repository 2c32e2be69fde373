package c.f.a.a.tree;

import calc.token.Token;
import expr.config.EvaluateConfig;

/**
 * The argument list of a function; its token is the function's.
 */
public class BlockNode extends Node2<Token> {

    public BlockNode(Token token) {
        super(token);
    }

    /**
     * The arguments, comma separated, in brackets: "(a,b)", or "{a,b}" for a list.
     */
    @Override
    public String render(EvaluateConfig cfg) {
        if (isList()) {
            return "{" + toText(cfg) + "}";
        }
        return "(" + toText(cfg) + ")";
    }
}
