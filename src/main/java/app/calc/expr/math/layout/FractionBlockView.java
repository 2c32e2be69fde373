/*
 * Lays out a fraction block as a row: the opening fraction token, a vertical stack of the
 * numerator row, a bar and the denominator row, then the closing token when there is one.
 * addFractionBlock takes the scope from the opening fraction token itself, reads the numerator
 * term, skips an optional fraction operator and reads the denominator term.
 */
package app.calc.expr.math.layout;

import java.util.ArrayList;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.MathView;
import app.math.layout.PaddingHandler;
import app.math.layout.Row;
import app.math.layout.VerticalView;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;

/**
 * A fraction block: the numerator over a bar over the denominator.
 */
public class FractionBlockView extends Row {

    private FractionBlockView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * @param index index of the opening fraction token
     * @return index of the closing fraction token
     */
    public static int addFractionBlock(MathContext c, ExpressionList tokens, ArrayList<MathView> views, int index) {
        ExpressionList scope = ScopeParser.findScope(tokens, index, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        ExpressionList numerator = ScopeParser.findScope(scope, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // The numerator term includes its own term brackets and starts at 1, so the next token
        // after it is at numerator.size() + 1.
        int next = numerator.size() + 1;
        // The fraction operator between the terms is drawn as the bar.
        if (next < scope.size() && scope.get(next).getType() == TokenType.OPERATOR_FRACTION) {
            next++;
        }
        ExpressionList denominator = ScopeParser.findScope(scope, next, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        Row top = new Row(c, TokenConverter.convert(c, numerator));
        Row bottom = new Row(c, TokenConverter.convert(c, denominator));

        VerticalView bar = new VerticalView(c);
        bar.addView(top);
        bar.addView(ElementFactory.createHorizontalLine(c));
        bar.addView(bottom);
        bar.setHorizontalAlignment(1);
        bar.setVerticalAlignment(1);
        // Widens the stack on the left and right by the term padding for the view's scale, keeping
        // its top and bottom padding as they were.
        bar.setPaddingHandler(new PaddingHandler() {
            @Override
            public void apply(MathView view) {
                int padding = view.getContext().getDimension(MathContext.Dimension.VERT_TERM_PADDING, view.getScale());
                view.setPadding(padding, view.getPaddingTop(), padding, view.getPaddingBottom());
            }
        });

        ArrayList<MathView> children = new ArrayList<>();
        children.add(ElementFactory.create(c, scope.get(0)));
        children.add(bar);
        // The closing view is added only when the scope really ends with the fraction close, so a
        // scope without that closing token gets no closing view.
        if (scope.size() > 1 && scope.get(scope.size() - 1).getType() == TokenType.B_FRACTION_CLOSE) {
            children.add(ElementFactory.create(c, scope.get(scope.size() - 1)));
        }
        views.add(new FractionBlockView(c, children));
        // Unlike the other layouts, the scope here begins at index itself, so its last token is at
        // index + scope.size() - 1; e.g. index 5 with a 9-token scope gives 13.
        return index + scope.size() - 1;
    }
}
