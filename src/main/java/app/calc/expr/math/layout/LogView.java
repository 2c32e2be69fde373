/*
 * Lays out a logarithm to a base as a row: the log token, the small base row lowered below it,
 * then the scope's opening bracket, the argument and its closing bracket. addLog splits the
 * bracket scope that follows the token into the base term and the argument term, and returns the
 * index of the scope's closing token.
 */
package app.calc.expr.math.layout;

import java.util.ArrayList;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.Alignment;
import app.math.layout.MathView;
import app.math.layout.Row;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import calc.token.Token;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;

/**
 * A logarithm to a base: "log", the small lowered base, then the bracketed argument.
 */
public class LogView extends Row {

    private LogView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * The scope holds two terms: the base, then the argument.
     *
     * @return index of the closing token of the scope
     */
    public static int addLog(MathContext c, ExpressionList tokens, ArrayList<MathView> views, Token token, int index) {
        // With no opening bracket after index, the passed token is drawn alone and index is
        // returned.
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            return index;
        }
        TokenType open = tokens.get(index + 1).getType();
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, open, Brackets.getClosing(open));
        ExpressionList base = ScopeParser.findScope(scope, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The base term includes its term brackets and starts at 1, so the argument starts at
        // base.size() + 1; e.g. a 3-token base puts the argument at 4.
        ExpressionList argument = ScopeParser.findScope(scope, base.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        Row baseRow = new Row(c, TokenConverter.convert(c, base));
        baseRow.setBaseline(3);
        // Placed below the view before it, the base row has to come straight after the log token,
        // ahead of the bracket.
        baseRow.setAlignment(Alignment.BELOW_THE_PREVIOUS);

        ArrayList<MathView> children = new ArrayList<>();
        children.add(ElementFactory.create(c, token));
        children.add(baseRow);
        children.add(ElementFactory.create(c, scope.get(0)));
        children.addAll(TokenConverter.convert(c, argument));
        children.add(ElementFactory.create(c, scope.get(scope.size() - 1)));
        views.add(new LogView(c, children));
        // The scope begins at index + 1, so its closing token is at index + scope.size().
        return index + scope.size();
    }
}
