package app.math.layout;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.Brackets;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A display of the fraction in a system-like math format.
 *
 */
public class FractionView extends Row {

	/**
	 * Fraction structure.
	 */
	private final MathView numerator;
	private final MathView denominator;

	/**
	 * The parameters do not match their names. addFraction passes the opening bracket as num and
	 * the first term as den. topView and bottomView become the stacked parts, and closeView is the
	 * closing bracket. Draw order: bracket, first term, bar, closing bracket.
	 */
	private FractionView (MathContext c, MathView num, MathView den,
			MathView topView, MathView bottomView, MathView closeView) {
		super(c);

		/** Set the fraction parts */
		numerator = topView;
		denominator = bottomView;

		addView(num);
		addView(den);
		// buildBar reads numerator and denominator, so it must run after they are assigned above.
		addView(buildBar());
		addView(closeView);
	}

	/**
	 * Builds the fraction bar as a view for the rows.
	 */
	private MathView buildBar () {
		numerator.setBaseline(1);
		denominator.setBaseline(1);

		//Vert layout
		VerticalView barView = new VerticalView (context);
		barView.addView(numerator);
		//Add fraction line
		barView.addView(ElementFactory.createHorizontalLine(context));
		barView.addView(denominator);
		barView.setVerticalAlignment(1);
		//Centered horizontally
		barView.setHorizontalAlignment(1);
		//Add padding around line
		barView.setPaddingHandler(new PaddingHandler () {
			@Override
			public void apply (MathView view) {
				int paddingV = view.getContext()
						.getDimension (MathContext.Dimension.VERT_TERM_PADDING, view.getScale());
				view.setPadding(paddingV, view.getPaddingTop(), paddingV, view.getPaddingBottom());
			}
		});

		return barView;
	}

	/**
	 * Add fraction view.
	 *
	 * @param c
	 * @param tokens
	 * @param views
	 * @param index
	 * 				index of the fraction token.
	 * @return index of the closing token of the fraction scope
	 */
	public static int addFraction (MathContext c, ExpressionList tokens,
			ArrayList<MathView> views, int index) {
		/** Build fraction */
		//Get scope
		TokenType scope = tokens.get(index + 1).getType();
		ExpressionList scopeList = ScopeParser.findScope((List<Token>) tokens, index + 1, scope,
				Brackets.getClosing(scope));

		/** First term */
		ExpressionList firstTerm = ScopeParser.findScope((List<Token>) scopeList, 1,
				TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
		// One token sits between terms. The second term starts at first size + 2, and the third
		// starts one token after the second.
		int position = firstTerm.size() + 2;
		/** Second term */
		ExpressionList secondTerm = ScopeParser.findScope((List<Token>) scopeList, position, TokenType.B_TERM_OPEN,
				TokenType.B_TERM_CLOSE);

		/** Third term */
		ExpressionList thirdTerm = ScopeParser.findScope((List<Token>) scopeList, position + (secondTerm.size() + 1), TokenType.B_TERM_OPEN,
				TokenType.B_TERM_CLOSE);
		Row t1 = new Row (c, TokenConverter.convert(c, firstTerm));
		Row t2 = new Row (c, TokenConverter.convert(c, secondTerm));
		Row t3 = new Row (c, TokenConverter.convert(c, thirdTerm));
		views.add(new FractionView (c, ElementFactory.create(c, scopeList.get(0)), t1, t2, t3,
				ElementFactory.create(c, scopeList.get(scopeList.size() - 1))));

		// scopeList begins at index + 1, so this is the index of its closing token.
		return index + scopeList.size();
	}

	public InterruptedIOException getInterruptedError() {
		return null;
	}

	public FilterInputStream getFilterStream() {
		return null;
	}

	private InputStream getInputStream() {
		return null;
	}

	protected DataInputStream getDataStream() {
		return null;
	}

}
