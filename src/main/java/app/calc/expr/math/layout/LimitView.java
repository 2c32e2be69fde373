/*
 * Lays out a limit as a row: a vertical stack of the limit token over a small "variable → value"
 * row, then the scope's opening bracket, the expression and its closing bracket. addLimit reads
 * the three terms of the bracket scope that follows the token in turn, each starting right after
 * the one before, and returns the index of the scope's closing token.
 */
package app.calc.expr.math.layout;

import java.util.ArrayList;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.MathView;
import app.math.layout.Row;
import app.math.layout.SymbolView;
import app.math.layout.VerticalView;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import calc.token.StringToken;
import calc.token.Token;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;

/**
 * A limit: "lim" over the small "variable → value", before the bracketed expression.
 */
public class LimitView extends Row {

    private LimitView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * The scope holds three terms: the expression, the variable and the value it tends to.
     *
     * @return index of the closing token of the scope
     */
    public static int addLimit(MathContext c, ExpressionList tokens, ArrayList<MathView> views, Token token, int index) {
        // The token is passed in rather than read at index; with no opening bracket after index it
        // is drawn alone and index is returned.
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            return index;
        }
        TokenType open = tokens.get(index + 1).getType();
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, open, Brackets.getClosing(open));
        ExpressionList body = ScopeParser.findScope(scope, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Each term includes its own term brackets, so a running position steps past each one;
        // e.g. a body of 5 tokens puts the variable at 6, and a 3-token variable then puts the
        // value at 9.
        int position = body.size() + 1;
        ExpressionList variable = ScopeParser.findScope(scope, position, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        position += variable.size();
        ExpressionList value = ScopeParser.findScope(scope, position, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        ArrayList<MathView> approach = TokenConverter.convert(c, variable);
        SymbolView arrow = new SymbolView(c, SymbolView.Shape.RIGHT_ARROW);
        // The arrow view gets the rightwards-arrow character as its text besides its arrow shape.
        arrow.setText("\u2192");
        approach.add(arrow);
        approach.addAll(TokenConverter.convert(c, value));
        Row under = new Row(c, approach);
        under.setBaseline(3);

        VerticalView lim = new VerticalView(c);
        lim.addView(new SymbolView(c, token));
        lim.addView(under);
        lim.setHorizontalAlignment(1);
        // The "lim" token and the smaller approach row below it are centred on each other
        // horizontally.
        lim.setVerticalAlignment(0);

        ArrayList<MathView> children = new ArrayList<>();
        children.add(lim);
        children.add(ElementFactory.create(c, scope.get(0)));
        children.addAll(TokenConverter.convert(c, body));
        children.add(ElementFactory.create(c, scope.get(scope.size() - 1)));
        views.add(new LimitView(c, children));
        // The scope begins at index + 1, so its closing token is at index + scope.size(); e.g.
        // index 4 with a 12-token scope gives 16.
        return index + scope.size();
    }
}
