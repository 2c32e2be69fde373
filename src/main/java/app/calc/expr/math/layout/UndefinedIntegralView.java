/*
 * Lays out an indefinite integral as a row: the integral sign, the scope's opening bracket, the
 * integrand, a "d" with the variable, then the closing bracket. addUndefinedIntegral splits the
 * bracket scope after the token into the integrand term and the variable term; unlike the other
 * layouts it returns the index just past what it consumed.
 */
package app.calc.expr.math.layout;

import java.util.ArrayList;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.MathView;
import app.math.layout.Row;
import app.math.layout.SymbolView;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import calc.token.StringToken;
import calc.token.Token;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;

/**
 * An indefinite integral: the integral sign, the integrand and "d" with the variable.
 */
public class UndefinedIntegralView extends Row {

    private UndefinedIntegralView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * The scope holds two terms: the integrand, then the variable.
     *
     * @return the index after the closing token of the scope
     */
    public static int addUndefinedIntegral(MathContext c, ExpressionList tokens, ArrayList<MathView> views, Token token, int index) {
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            // With no opening bracket after index, the token is drawn alone and the index after it
            // is returned.
            return index + 1;
        }
        TokenType open = tokens.get(index + 1).getType();
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, open, Brackets.getClosing(open));
        ExpressionList body = ScopeParser.findScope(scope, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The body term includes its term brackets and starts at 1, so the variable starts at
        // body.size() + 1.
        ExpressionList variable = ScopeParser.findScope(scope, body.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        SymbolView sign = new SymbolView(c, token);
        sign.setShape(SymbolView.Shape.INTEGRAL);
        sign.setText("1");

        ArrayList<MathView> children = new ArrayList<>();
        children.add(sign);
        children.add(ElementFactory.create(c, scope.get(0)));
        children.addAll(TokenConverter.convert(c, body));
        // The "d" is a plain symbol placed straight before the variable's views, inside the
        // brackets.
        children.add(new SymbolView(c, new StringToken("d")));
        children.addAll(TokenConverter.convert(c, variable));
        children.add(ElementFactory.create(c, scope.get(scope.size() - 1)));
        views.add(new UndefinedIntegralView(c, children));
        // The scope begins at index + 1, so its closing token is at index + scope.size() and one
        // more gives the next index; e.g. index 3 with an 8-token scope gives 12.
        return index + scope.size() + 1;
    }
}
