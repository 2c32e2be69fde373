/*
 * Lays out a derivative as one row: a small stacked "d over d and variable", then the opening
 * bracket, the expression and the closing bracket of the scope. addDerivative splits the bracket
 * scope that follows the derivative token into its two terms and returns the index at which the
 * caller resumes.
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
 * A derivative: d over d and the variable, before the bracketed expression.
 */
public class DerivativeView extends Row {

    private DerivativeView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * The scope holds two terms: the expression, then the variable.
     *
     * @return index of the closing token of the scope
     */
    public static int addDerivative(MathContext c, ExpressionList tokens, ArrayList<MathView> views, int index) {
        Token token = tokens.get(index);
        // With no opening bracket after the token there is no scope to split, so the token is
        // drawn alone and its own index is returned.
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            return index;
        }
        TokenType open = tokens.get(index + 1).getType();
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, open, Brackets.getClosing(open));
        ExpressionList body = ScopeParser.findScope(scope, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Each term ScopeParser returns includes its own term brackets, and the body starts at 1,
        // just after the opening bracket. So the variable starts at body.size() + 1; e.g. a body
        // of 4 tokens at positions 1 to 4 puts the variable at 5.
        ExpressionList variable = ScopeParser.findScope(scope, body.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        ArrayList<MathView> below = TokenConverter.convert(c, variable);
        below.add(0, new SymbolView(c, new StringToken("d")));
        VerticalView ddx = new VerticalView(c);
        ddx.addView(new SymbolView(c, new StringToken("d")));
        ddx.addView(ElementFactory.createHorizontalLine(c));
        ddx.addView(new Row(c, below));
        ddx.setHorizontalAlignment(1);
        ddx.setVerticalAlignment(1);

        ArrayList<MathView> children = new ArrayList<>();
        children.add(ddx);
        children.add(ElementFactory.create(c, scope.get(0)));
        children.addAll(TokenConverter.convert(c, body));
        children.add(ElementFactory.create(c, scope.get(scope.size() - 1)));
        views.add(new DerivativeView(c, children));
        // The scope starts at index + 1, so its closing token sits at index + scope.size(); e.g.
        // index 2 with a 9-token scope gives 10.
        return index + scope.size();
    }
}
