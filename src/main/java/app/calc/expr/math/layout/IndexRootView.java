/*
 * Lays out a root with an index as a row: the scope's opening bracket, the raised small index, the
 * radical built by SquareRootView over the radicand, then the closing bracket. addIndexRoot splits
 * the bracket scope after the root token into its two terms; a token with no bracket after it is
 * drawn alone and its own index is returned.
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
 * A root with an index: the small index raised before the radical of the radicand.
 */
public class IndexRootView extends Row {

    private IndexRootView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * The scope holds two terms: the index, then the radicand.
     *
     * @return index of the closing token of the scope
     */
    public static int addIndexRoot(MathContext c, ExpressionList tokens, ArrayList<MathView> views, int index) {
        Token token = tokens.get(index);
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            return index;
        }
        TokenType open = tokens.get(index + 1).getType();
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, open, Brackets.getClosing(open));
        ExpressionList indexTerm = ScopeParser.findScope(scope, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The index term includes its term brackets and starts at 1, so the radicand starts at
        // indexTerm.size() + 1; e.g. an index of 3 tokens puts the radicand at 4.
        ExpressionList radicand = ScopeParser.findScope(scope, indexTerm.size() + 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        Row indexRow = new Row(c, TokenConverter.convert(c, indexTerm));
        indexRow.setBaseline(3);
        // The index row is placed against the top of the view before it, so it is added after the
        // opening bracket and before the radical.
        indexRow.setAlignment(Alignment.TOP_OF_PREVIOUS);

        ArrayList<MathView> children = new ArrayList<>();
        children.add(ElementFactory.create(c, scope.get(0)));
        // build draws the radicand's own term brackets as unseen views that keep their place for
        // the cursor, the closing one after the bar.
        MathView root = SquareRootView.build(c, token, radicand);
        children.add(indexRow);
        children.add(root);
        children.add(ElementFactory.create(c, scope.get(scope.size() - 1)));
        views.add(new IndexRootView(c, children));
        // The scope begins at index + 1, so its closing token is at index + scope.size().
        return index + scope.size();
    }
}
