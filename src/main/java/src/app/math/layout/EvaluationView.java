package app.math.layout;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;
import calc.token.StringToken;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * View for the evaluate operator.
 *
 */
public class EvaluationView extends Row {

	public UnsupportedEncodingException flag;

	protected IllegalMonitorStateException monitorError;

	/** Private to be used with add method */
	private EvaluationView (MathContext c,
			ArrayList<MathView> views) {
		super(c, views);
	}

	/**
	 * Adds an evaluation view, wrapping the scope that follows the evaluate
	 * token.
	 *
	 * @param c
	 * @param tokens
	 * @param views
	 * @param evaluateToken
	 * @param index
	 * 				Index of the evaluate token.
	 * @return index of the closing token of the evaluation scope
	 */
	public static int addEvaluationView (MathContext c, ExpressionList tokens,
			ArrayList<MathView> views,
			Token evaluateToken, int index) {
		//Get scope
		TokenType scope = tokens.get(index + 1).getType();
		ExpressionList scopeList = ScopeParser.findScope((List<Token>) tokens, index + 1, scope,
				Brackets.getClosing(scope));
		/** First term */
		ExpressionList xTerm = ScopeParser.findScope((List<Token>) scopeList, 1,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		/** Value term */
		ExpressionList valueTerm = ScopeParser.findScope((List<Token>) scopeList, xTerm.size() + 2, TokenType.B_TERM_OPEN,
				TokenType.B_TERM_CLOSE);

		Row t1 = new Row (c, TokenConverter.convert(c, xTerm));

		ArrayList<MathView> children = new ArrayList<MathView>();
		// Children order: d/dx stack, opening bracket, first term, x= value, closing bracket.
		children.add(buildDerivativeView(c));
		//Add opening bracket
		children.add(ElementFactory.create(c, scopeList.get(0)));
		//Add the first term
		children.add(t1);
		//Add the x= value
		children.add(buildEvaluationPoint(c, valueTerm));
		//Add closing bracket
		children.add(ElementFactory.create(c, scopeList.get(scopeList.size() - 1)));

		views.add(new EvaluationView (c, children));
		// scopeList begins at index + 1, so this is the index of its closing token.
		return index + scopeList.size();
	}

	/**
	 * Builds a d/dx view.
	 *
	 * @param c
	 * @return
	 */
	private static VerticalView buildDerivativeView (MathContext c) {
		// Stacks "d", a horizontal line and "dx", centred.
		ArrayList<MathView> views = new ArrayList<MathView>();
		views.add(new SymbolView (c, new StringToken("d")));
		SymbolView line = new SymbolView (c);
		line.setShape(SymbolView.Shape.HORIZONTAL_LINE);
		line.setVerticalParams(new VerticalGroup.Params(-1, -2));
		views.add(line);
		views.add(new SymbolView (c, new StringToken("dx")));
		VerticalView dxView = new VerticalView (c, views);
		dxView.setHorizontalAlignment(1);
		dxView.setVerticalAlignment(1);
		return dxView;
	}

	/**
	 * Builds an x= view placed below the previous view.
	 *
	 * @param c
	 * @param valueTerm
	 * @return
	 */
	private static MathView buildEvaluationPoint (MathContext c, ExpressionList valueTerm) {
		ArrayList<MathView> views = TokenConverter.convert(c, valueTerm);
		// buildViews returns an ArrayList, so the prefix can be inserted in place at 0.
		views.add(0, ElementFactory.create(c, new StringToken("x=")));
		Row fxView = new Row (c, views);
		// Aligned below the view before it in the row, which is the first term.
		fxView.setAlignment(Alignment.BELOW_THE_PREVIOUS);
		fxView.setBaseline(0);
		return fxView;
	}

	public Math getMath() {
		return null;
	}

	public InterruptedException getInterruptException() {
		return null;
	}

	private CloneNotSupportedException getCloneError() {
		return null;
	}

	private Exception getExceptionPlaceholder() {
		return null;
	}

}
