package app.calc.expr.math.layout;

import java.util.ArrayList;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.MathView;
import app.math.layout.Row;
import app.math.layout.SymbolView;
import app.math.layout.VerticalGroup;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import calc.token.Token;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;

/**
 * An absolute value: the argument between two bars as tall as it.
 */
public class AbsView extends Row {

    private AbsView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    private static SymbolView bar(MathContext c, Token token) {
        SymbolView bar = new SymbolView(c, token);
        bar.setShape(SymbolView.Shape.VERTICAL_LINE);
        bar.setVerticalParams(new VerticalGroup.Params(-2, -1));
        return bar;
    }

    /**
     * @param index index of the abs token, which is followed by its bracket scope
     * @return index of the closing token of the scope
     */
    public static int addAbs(MathContext c, ExpressionList tokens, ArrayList<MathView> views, int index) {
        Token token = tokens.get(index);
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            return index;
        }
        TokenType open = tokens.get(index + 1).getType();
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, open, Brackets.getClosing(open));
        ArrayList<MathView> children = new ArrayList<>();
        children.add(bar(c, token));
        children.addAll(TokenConverter.convert(c, scope.slice(1, Math.max(1, scope.size() - 1))));
        children.add(bar(c, scope.get(scope.size() - 1)));
        views.add(new AbsView(c, children));
        return index + scope.size();
    }
}
