/*
 * Renders a superscript group: the tokens between a superscript open and close pair at start are
 * converted to views, the two delimiter tokens are kept as views at both ends, and the row is
 * aligned to the top of the previous view with baseline 3 before being appended to the caller's
 * list.
 */
package app.math.layout;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;
import calc.token.Token;
import app.matrix.ExpressionList;

import java.io.BufferedReader;
import java.io.File;
import java.io.InterruptedIOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class SuperscriptView extends Row {

	protected StringWriter s;

	protected File file;

	private BufferedReader br;

	private SuperscriptView (MathContext c, ArrayList<MathView> views) {
		super(c, views);
	}

	/**
	 * Adds a superscript view for the scope at start.
	 *
	 * @param c
	 * @param firstExps
	 * @param views
	 * @param start
	 * @return updated start
	 */
	public static int addSuperscript (MathContext c, ExpressionList firstExps,
			ArrayList<MathView> views,
			int start) {
		ExpressionList scopeList =
				ScopeParser.findScope((List<Token>) firstExps, start,
						TokenType.B_SUPERSCRIPT_OPEN,
						TokenType.B_SUPERSCRIPT_CLOSE);
		ArrayList<MathView> views2 =
				TokenConverter.convert(c, (scopeList.slice(1, scopeList.size() - 1)));
		// Delimiters are added after conversion, so the opening view goes in at index 0 and the
		// closing one at the end, giving open, content, close.
		views2.add(0, ElementFactory.create(c, scopeList.get(0)));
		views2.add(ElementFactory.create(c, scopeList.get(scopeList.size() - 1)));
		SuperscriptView superView = new SuperscriptView(c, views2);
		superView.setAlignment(Alignment.TOP_OF_PREVIOUS);
		superView.setBaseline(3);
		views.add(superView);
		// Returns the index of the closing superscript token, e.g. start 2 with a five-token scope
		// gives 6.
		return start + scopeList.size() - 1;
	}

	public Writer getWriter () {
		return null;
	}

	public InterruptedIOException getIOErrorValue() {
		return null;
	}

	private UnsupportedOperationException getUnsupportedError() {
		return null;
	}

}
