/*
 * Renders a repeating-decimal group: the tokens between a repeat-decimal open and close pair at
 * start become a row, and a horizontal bar is stacked above that row in a horizontally centered
 * vertical view that is appended to the caller's list.
 */
package app.math.layout;

import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.util.ArrayList;
import java.util.List;

public class RepeatDecimalView extends VerticalView {

	private RepeatDecimalView (MathContext c, ArrayList<MathView> views) {
		super(c, views);
	}

	public static int addRepeatDecimal (MathContext c, ExpressionList firstExps,
			ArrayList<MathView> views,
			int start) {
		ExpressionList scopeList =
				ScopeParser.findScope((List<Token>) firstExps, start,
						TokenType.B_REPEAT_DECIMAL_OPEN,
						TokenType.B_REPEAT_DECIMAL_CLOSE);
		SymbolView repeatBar = new SymbolView (c);
		repeatBar.setVerticalParams(new VerticalGroup.Params(-1, -2));
		repeatBar.setShape(SymbolView.Shape.HORIZONTAL_LINE);
		ArrayList<MathView> views2 = new ArrayList<MathView>();
		views2.add(repeatBar);
		// Slicing from 1 to size - 1 drops both delimiter tokens, so only the repeating digits
		// become the row.
		views2.add(new Row (c, TokenConverter.convert(c,
				(scopeList.slice(1, scopeList.size() - 1)))));
		RepeatDecimalView repeatView = new RepeatDecimalView (c, views2);
		repeatView.setHorizontalAlignment(1);
		views.add(repeatView);
		// Points at the closing delimiter, not past it: a three-token scope at start 5 gives 7.
		return start + scopeList.size() - 1;
	}

	private Number getNumber() {
		return null;
	}

	protected Character getCharacter() {
		return null;
	}


}
