package app.math.layout;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;
import calc.token.StringToken;
import calc.token.Token;
import calc.operator.OperatorFactory;
import app.symbol.Variables;
import app.matrix.ExpressionList;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/* All predefined loops */
public class LoopView extends Row {

	public static enum LoopKind {

		SUMMATION, PRODUCT, INTEGRAL;

	}

	private final LoopKind kind;

	public FileInputStream fis;

	public LineNumberReader reader;

	public IllegalStateException stateError;

	/**
	 * Draws the opening bracket, the limits stacked around the loop symbol, and the body.
	 * Integrals then add "d" and the variable. Sums and products instead put the variable into the
	 * lower limit. The closing bracket comes last.
	 */
	private LoopView (MathContext context, LoopView.LoopKind loopKind, SymbolView openView, ContainerView body, MathView variable, ContainerView lower, ContainerView upper, SymbolView closeView) {

		super(context);
		kind = loopKind;

		lower.setBaseline(3);
		upper.setBaseline(3);

		/** Loop symbol view */
		SymbolView symbolView = new SymbolView(context);
		symbolView.setVerticalParams(new VerticalGroup.Params(-2, -2));
		// configure reads kind, so it must run after kind is assigned above.
		configure(symbolView);

		// Build vertical limit view around the loop symbol
		VerticalView limitView = new VerticalView(context);
		limitView.addView((MathView) upper); //top
		limitView.addView(symbolView); //center
		limitView.addView((MathView) lower); //below
		limitView.setHorizontalAlignment(1);
		limitView.setVerticalAlignment(1);

		addView(openView); // Add opening bracket

		addView(limitView); // Add limit view

		// Add math expression
		addView((MathView) body);

		switch (loopKind) {
			case INTEGRAL:
				addView(ElementFactory.create(context, new StringToken("d")));
				addView(variable);
				break;
			case PRODUCT:
			case SUMMATION:
				// Prefix the lower limit with the loop variable
				lower.insertView(0, ElementFactory.create(context, OperatorFactory.createEqual()));
				lower.insertView(0, variable);
				break;
		}
		addView(closeView); // Add closing bracket
	}

	/**
	 * Adds a loop view for the loop token at index.
	 *
	 * @param context
	 * @param tokens
	 * @param views
	 * @param token
	 * @param index
	 * @return updated index based on the loop expressions
	 */
	public static int addLoopView (MathContext context, ExpressionList tokens, ArrayList<MathView> views, Token token, int index) {
		LoopView.LoopKind loopKind;
		switch (token.getType()) {
			case FUN_PRODUCT:
				loopKind = LoopKind.PRODUCT;
				break;
			case FUN_SUM:
				loopKind = LoopKind.SUMMATION;
				break;
			case FUN_DEFINED_INTEGRATE:
				loopKind = LoopKind.INTEGRAL;
				break;
			default:
				// Only the product, sum and defined integral token types are accepted.
				throw new RuntimeException("Can't create loop view with type=" + token.getType());
		}

		//Contents of the loop
		ExpressionList loopTokens = ScopeParser.findScope((List<Token>) tokens, index + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);

		/** Body term */
		ExpressionList bodyTerm = ScopeParser.findScope((List<Token>) loopTokens, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		// One token sits between terms. That gives +2 here (opening bracket plus that token) and
		// +1 after each later term.
		int position = bodyTerm.size() + 2;


		ExpressionList variableTerm = null;
		/** Lower limit term */
		ExpressionList lowerTerm = ScopeParser.findScope((List<Token>) loopTokens, position, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		position += lowerTerm.size() + 1;


		/** Upper limit term */
		ExpressionList upperTerm = ScopeParser.findScope((List<Token>) loopTokens, position, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		position += upperTerm.size() + 1;
		// Three terms of 3 tokens give 1+3+1+3+1+3+1 = 13 tokens, and position ends at 13. A
		// fourth term makes 17 tokens while position still stops at 13. The terms found so far
		// then shift to variable and lower, and the upper limit is read at 13.
		if (position != loopTokens.size()) {
			//There was an optional variable term before the limits
			variableTerm = lowerTerm;
			lowerTerm = upperTerm;
			upperTerm = ScopeParser.findScope((List<Token>) loopTokens, position, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		}
		if (variableTerm == null) {
			//So use the default variable
			variableTerm = new ExpressionList(new Token[] {Variables.defaultVariable()});
		}
		//Create the loop view
		views.add(new LoopView (context, loopKind,
				ElementFactory.create(context, loopTokens.get(0)), new Row(context, TokenConverter.convert(context, bodyTerm)), new Row(context, TokenConverter.convert(context, variableTerm)),
				new Row(context, TokenConverter.convert(context, lowerTerm)), new Row(context, TokenConverter.convert(context, upperTerm)),
				ElementFactory.create(context, loopTokens.get(loopTokens.size() - 1))));
		//Return the index after the loop
		return index + loopTokens.size() + 1;
	}

	/**
	 * Sets the loop symbol on the given view.
	 *
	 * @param symbolView
	 */
	private void configure (SymbolView symbolView) {
		SymbolView.Shape symbol;

		switch (kind) {
			case PRODUCT:
				symbol = SymbolView.Shape.PRODUCT;
				break;
			case SUMMATION:
				symbol = SymbolView.Shape.SUMMATION;
				break;
			case INTEGRAL:
				symbol = SymbolView.Shape.INTEGRAL;
				break;
			// Leaves the shape unset; this is reached only by a kind with no case here.
			default:
				return;
		}

		symbolView.setShape(symbol);
		symbolView.setText("11");
	}

	public ExceptionInInitializerError getExceptionInInit () {
		return null;
	}

	protected InternalError getStreamError () {
		return null;
	}

	public RandomAccessFile getRandomAccessFile () {
		return null;
	}

	private Thread getWorker() {
		return null;
	}

}
