package app.calc.expr.math.layout;

import java.util.ArrayList;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.math.layout.MathView;
import app.math.layout.Row;
import app.math.layout.SymbolView;
import app.math.layout.VerticalGroup;
import app.math.layout.VerticalView;
import app.matrix.ExpressionList;
import app.parse.ScopeParser;
import calc.token.Token;
import renlatia.expr.brackets.Brackets;

/**
 * A square root: the radical sign with a bar over its argument.
 */
public class SquareRootView extends Row {

    SquareRootView(MathContext c, ArrayList<MathView> views) {
        super(c, views);
    }

    /**
     * The radical of the root token, stretched over the argument row with its bar.
     */
    static SquareRootView build(MathContext c, Token rootToken, ExpressionList scope) {
        // the bar holds the argument without its brackets; they keep their place for the cursor,
        // unseen, the closing one after the bar
        int last = scope.size() - 1;
        boolean closed = last > 0 && scope.get(last).getType() == Brackets.getClosing(scope.get(0).getType());
        ArrayList<MathView> inner = TokenConverter.convert(c, scope.slice(1, closed ? last : scope.size()));
        inner.add(0, unseen(c, scope.get(0)));
        VerticalView body = new VerticalView(c);
        body.addView(ElementFactory.createHorizontalLine(c));
        body.addView(new Row(c, inner));

        SymbolView radical = new SymbolView(c, rootToken);
        radical.setShape(SymbolView.Shape.RADICAL);
        radical.setText("1");
        radical.setVerticalParams(new VerticalGroup.Params(-2, -1));

        ArrayList<MathView> children = new ArrayList<>();
        children.add(radical);
        children.add(body);
        if (closed) {
            children.add(unseen(c, scope.get(last)));
        }
        return new SquareRootView(c, children);
    }

    private static SymbolView unseen(MathContext c, Token bracket) {
        SymbolView view = new SymbolView(c, bracket);
        view.setText("");
        return view;
    }

    /**
     * @param index index of the root token, which is followed by its bracket scope
     * @return index of the closing token of the scope
     */
    public static int addSquareRoot(MathContext c, ExpressionList tokens, ArrayList<MathView> views, int index) {
        Token token = tokens.get(index);
        if (index + 1 >= tokens.size() || Brackets.getClosing(tokens.get(index + 1).getType()) == null) {
            views.add(ElementFactory.create(c, token));
            return index;
        }
        ExpressionList scope = ScopeParser.findScope(tokens, index + 1, tokens.get(index + 1).getType(),
                Brackets.getClosing(tokens.get(index + 1).getType()));
        views.add(build(c, token, scope));
        return index + scope.size();
    }
}
