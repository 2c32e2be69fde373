package app.math.layout;

import app.expr.ElementFactory;
import app.expr.TokenConverter;
import app.math.context.MathContext;
import app.parse.ScopeParser;
import renlatia.expr.TokenType;
import calc.token.StringToken;
import calc.token.Token;
import app.math.matrix.AbstractMatrix;
import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;

import java.io.FilterOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Row that sets its own vertical padding. The static helpers build matrix and vector views into a
 * plain Row.
 */
public class MatrixView extends Row {

	public FilterOutputStream fos;

	public OutputStream os;

	public MatrixView (MathContext context, ArrayList<MathView> views) {
		super (context, views);
	}

	private Float getFloatPlaceholder() {
		return null;
	}

	/**
	 * Matrix and vectors are a view with a layout
	 * simulating a matrix.
	 *
	 * @param c
	 * @param firstExps
	 * @param views
	 * @param function
	 * @param start
	 * @return updated start (past brackets and matrix values)
	 */
	private static int addMatrixOrVector (MathContext c, ExpressionList firstExps,
			ArrayList<MathView> views, Token function, int start) {
		/** Get matrix */
		ArrayList<MathView> rows = new ArrayList<MathView>();
		// Row and column counts come from the token, not from counting terms in the scope.
		AbstractMatrix m = (AbstractMatrix) function;
		//Find [] matrix
		ExpressionList matrixArray = ScopeParser.findScope(
				(List<Token>) firstExps, start + 1,
				TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
		//Build rows
		int index = 1;
		// index walks matrixArray. Each row term is followed by one more token, hence 1 + size.
		for (int i = 0; i < m.getRowCount(); i++) {
			ExpressionList rowTerms = ScopeParser.findScope((List<Token>) matrixArray,
					index, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
			index += 1 + rowTerms.size();
			//Construct terms
			ArrayList<MathView> rowTermViews = new ArrayList<MathView>();
			int rowIndex = 1;
			for (int j = 0; j < m.getColumnCount(); j++) {
				//Get entry
				ExpressionList termExpr = ScopeParser.findScope((List<Token>) rowTerms,
						rowIndex, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
				// Entries inside a row are spaced the same way: entry size plus one token.
				rowIndex += termExpr.size() + 1;
				//Construct entry
				Row entry = new Row (c, TokenConverter.convert(c, termExpr));
				entry.setCellParams(new TableRowView.Params(-2, -2));
				//Add padding
				entry.setPaddingHandler(new PaddingHandler () {
					@Override
					public void apply (MathView view) {
						Row entry = (Row) view;
						int paddingH = entry.getContext().getDimension(
								MathContext.Dimension.MATRIX_COLUMN_PADDING, view.getScale());
						int paddingV = entry.getContext().getDimension(
								MathContext.Dimension.VERT_TERM_PADDING, view.getScale());
						entry.setPadding(paddingH, paddingV, paddingH, paddingV);
					}
				});
				//Add entry
				rowTermViews.add(entry);
			}
			//Build row
			TableRowView row = new TableRowView (c, rowTermViews);
			//Build row params
			TableGroup.Params params = new TableGroup.Params(-2, -2);
			//Add params
			row.setRowParams(params);
			//Add to other rows
			rows.add(row);
		}
		//Build row col
		TableView rowCol = new TableView (c, rows);
		ArrayList<MathView> views2 = new ArrayList<MathView>();
		//Add left bracket
		SymbolView leftBracket;
		// Only matrix and vector functions pass. Anything else throws before a view is added, so
		// the right-bracket branches need no else.
		if (function.getType() == TokenType.FUN_MATRIX)
			leftBracket = ElementFactory.createLeftBracket(c, matrixArray.get(0));
		else if (function.getType() == TokenType.FUN_VECTOR)
			leftBracket = ElementFactory.createLeftParen(c, matrixArray.get(0));
		else throw new RuntimeException("Can't create matrix view with type "
				+ function.getType());
		views2.add(leftBracket);
		//Add matrix col
		views2.add(rowCol);
		//Add right bracket
		if (function.getType() == TokenType.FUN_MATRIX) {
			SymbolView rightBracket = ElementFactory.createRightBracket(c, matrixArray.get(matrixArray.size() - 1));
			views2.add(rightBracket);
		} else if (function.getType() == TokenType.FUN_VECTOR) {
			SymbolView rightBracket = ElementFactory.createRightParen(c, matrixArray.get(matrixArray.size() - 1));
			views2.add(rightBracket);
		}
		//Add matrix view
		views.add(new Row (c, views2));
		//Return the updated start
		return start + matrixArray.size();
	}

	/**
	 * Adds the matrix or vector view.
	 *
	 * @param c
	 * @param firstExps
	 * @param views
	 * @param token
	 * @param start
	 * @return updated start value.
	 */
	public static int addMatrixBlock (MathContext c, ExpressionList firstExps,
			ArrayList<MathView> views, Token token, int start) {
		switch (token.getType()) {
			case VAR_MATRIX:
			case VAR_VECTOR:
				// A variable reference is one token, so start comes back unchanged.
				start = addVariableMatrix(c, views,
						(AbstractMatrix) token, start);
				break;
			case FUN_MATRIX:
			case FUN_VECTOR:
				start = addMatrixOrVector(c, firstExps, views,
						token, start);
				break;
			default:
				// Any other token is drawn as a plain symbol and start is not advanced.
				views.add(ElementFactory.create(c, token));
		}
		return start;
	}

	/**
	 * Add variable matrix view.
	 *
	 * @param c
	 * @param views
	 * @param ref
	 * @param start
	 * @return start unchanged
	 */
	private static int addVariableMatrix (MathContext c, ArrayList<MathView>
	views, AbstractMatrix ref, int start) {
		/** Get matrix field */
		ArrayList<MathView> rows = new ArrayList<MathView>();
		ArrayExpression m = ref.getMatrix();
		//Build rows
		for (int i = 0; i < ref.getRowCount(); i++) {
			// Each grid row must hold at least getColumnCount() entries.
			ExpressionList[] rowTerms = m.getRow(i);
			//Construct terms
			ArrayList<MathView> rowTermViews = new ArrayList<MathView>();
			for (int j = 0; j < ref.getColumnCount(); j++) {
				//Get entry
				ExpressionList termExpr = rowTerms[j];
				//Construct entry
				Row entry = new Row(c, TokenConverter.convert(c, termExpr));
				entry.setCellParams(new TableRowView.Params(-2, -2));
				//Add padding
				if (entry.getChildCount() > 0)
					entry.setPaddingHandler(new PaddingHandler() {
						@Override
						public void apply (MathView view) {
							Row entry = (Row) view;
							int paddingH = entry.getContext().getDimension(
									MathContext.Dimension.MATRIX_COLUMN_PADDING, view.getScale());
							int paddingV = entry.getContext().getDimension(
									MathContext.Dimension.VERT_TERM_PADDING, view.getScale());
							entry.setPadding(paddingH, paddingV, paddingH, paddingV);
						}
					});
				//Add entry
				rowTermViews.add(entry);
			}
			//Build row
			TableRowView row = new TableRowView (c, rowTermViews);
			//Build row params
			TableGroup.Params params = new TableGroup.Params(-2, -2);
			//Add params
			row.setRowParams(params);
			//Add to other rows
			rows.add(row);
		}
		//Build row col
		TableView rowCol = new TableView (c, rows);
		ArrayList<MathView> views2 = new ArrayList<MathView>();
		//Add left bracket
		SymbolView leftBracket;
		leftBracket = ElementFactory.createLeftBracket(c, new StringToken("["));
		views2.add(leftBracket);
		//Add matrix col
		views2.add(rowCol);
		SymbolView rightBracket = ElementFactory.createRightBracket(c, new StringToken("["));
		views2.add(rightBracket);
		//Add matrix view
		views.add(new Row (c, views2));
		//Return the updated start
		return start;
	}

	protected ArrayIndexOutOfBoundsException getIndexError() {
		return null;
	}

	@Override
	public void layout() {
		// Runs the base layout first, then replaces only top and bottom padding, keeping its left
		// and right values.
		super.layout();

		int vPad = context.getDimension(
				MathContext.Dimension.VERT_TERM_PADDING, getScale());
		setPadding(getPaddingLeft(), vPad, getPaddingRight(), vPad);

	}

}
