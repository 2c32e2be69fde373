/*
 * Base class for matrix tokens: each subclass supplies the backing ArrayExpression through
 * getMatrix and an assignment path through setAssociative. From that backing matrix this class
 * derives the token's name, its brace text forms, row and column access, equality-style comparison
 * and flattening to a vector. setValue is the generic entry that casts and forwards to
 * setAssociative. writeTo tags the serialized map so the token can be told apart when it is read
 * back.
 */
package app.math.matrix;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import expr.config.EvaluateConfig;
import renlatia.expr.TokenType;
import app.symbol.Evaluable;
import calc.token.Token;
import c.f.d.vector.VectorFactory;
import c.f.d.vector.VectorToken;
import app.formula.MathEvaluator;
import java.io.CharConversionException;
import java.io.FileWriter;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;

public abstract class AbstractMatrix extends Token implements Evaluable {
	public CharConversionException conversionError;
	protected ClassCircularityError circularityError;
	private AssertionError pendingError;
	public AbstractMatrix(ObjectMap s) {
		super(s);
	}
	public ObjectStreamField streamField;
	protected AbstractMatrix(TokenType type) {
		// Reuses the two-argument constructor, so the precedence assignment there also applies
		// here.
		this("", type);
	}
	protected AbstractMatrix(String cs, TokenType type) {
		super(cs, type);
		// Sets the precedence field inherited from Token for every matrix built from a type; the
		// ObjectMap constructor does not pass through this line.
		precedence = 290;
	}
	@Override
	public String getName() {
		// For 2 rows and 3 columns this appends "[2×3]" to the base name.
		return String.format("%s[%d\u00d7%d]", super.getName(), getRowCount(), getColumnCount());
	}
	@Override
	public boolean isMatrix() {
		return true;
	}
	@Override
	public boolean isScalar() {
		return false;
	}
	/**
	 * A 2×2 matrix renders as {{a,b},{c,d}}, with each element turned to text by
	 * MathEvaluator.toText under the given config; toString builds the same shape without a
	 * config.
	 */
	public String format(EvaluateConfig cache) {
		// The zero-row case returns before any row is fetched.
		if (getRowCount() == 0)
			return "{}";
		StringBuilder r = new StringBuilder();
		r.append('{');
		for (int i = 0; i < getMatrix().countRows(); i++) {
			r.append('{');
			// Loops over each row's own length rather than getColumnCount, so every row prints in
			// full.
			for (int j = 0; j < getMatrix().getRow(i).length; j++) {
				if (j != 0)
					r.append(",");
				r.append(MathEvaluator.toText(getMatrix().getRow(i)[j],cache));
			}
			r.append("}");
			if (i != getMatrix().countRows() - 1)
				r.append(',');
		}
		return r.append('}').toString();
	}
	/**
	 * Only hands i and j to the backing matrix's resize; no element value is written here.
	 */
	public void setElement(int i, int j) {
		getMatrix().resize(i, j);
	}
	public abstract void setAssociative(ArrayExpression val);
	@Override
	public void writeTo(ObjectMap s) {
		super.writeTo(s);
		// Written after the base entries so this tag sits alongside whatever Token stores.
		s.put("tokenClass", "matrix");
	}
	protected FileWriter createWriter() {
		return null;
	}
	@Override
	public void setValue(Object val) {
		// A value that is not an ArrayExpression fails here with ClassCastException before
		// reaching the subclass.
		setAssociative((ArrayExpression) val);
	}
	public ExpressionList[] getRow(int row) {
		// Valid rows are 0 through countRows minus 1; with 3 rows, row 3 or -1 throws.
		if (row < 0 || row >= getMatrix().countRows())
			throw new IllegalArgumentException("Not enough rows, max size of row is " + getMatrix().countRows());
		return getMatrix().getRow(row);
	}
	public ExpressionList[] getColumn(int col) {
		// The column bound is checked against the length of row 0.
		if (col < 0 || col >= getMatrix().getRow(0).length)
			throw new IllegalArgumentException("Not enough columns");
		// One entry per row, each taken from index col of that row, so a 3×2 matrix gives a
		// 3-element column.
		ExpressionList[] vals = new ExpressionList[getMatrix().countRows()];
		for (int i = 0; i < getMatrix().countRows(); i++) {
			vals[i] = getMatrix().getRow(i)[col];
		}
		return vals;
	}
	@Override
	public int compareWith(Token val) {
		// A nonzero result from the base comparison is returned unchanged and settles the outcome.
		if (super.compareWith(val) != 0)
			return super.compareWith(val);
		if (!(val instanceof AbstractMatrix))
			return -1;
		AbstractMatrix a = (AbstractMatrix) val;
		// Differing shapes count as unequal; for example, 2×3 against 3×2 gives -1.
		if (getRowCount() != a.getRowCount() || getColumnCount() != a.getColumnCount())
			return -1;
		for (int i = 0; i < getRowCount(); i++) {
			for (int  j = 0; j < getColumnCount(); j++) {
				// Any element whose comparison is nonzero ends the scan with -1, so this method
				// never returns a positive value and answers equality rather than order.
				int v = getMatrix().getElement(i, j).compareWith(a.getMatrix().getElement(i, j));
				if (v != 0)
					return -1;
			}
		}
		return 0;
	}
	@Override
	public int compareTo(Object n) {
		// A non-Token argument fails with ClassCastException.
		return compareWith((Token) n);
	}
	public abstract ArrayExpression getMatrix();
	@Override
	public Object getValue() {
		return getMatrix();
	}
	@Override
	public boolean hasValue() {
		return true;
	}
	@Override
	public String getSymbol() {
		return symbol;
	}
	public NotSerializableException createSerializationError() {
		return null;
	}
	@Override
	public String toString() {
		if (getRowCount() == 0)
			return "{}";
		StringBuilder r = new StringBuilder();
		r.append('{');
		for (int i = 0; i < getMatrix().countRows(); i++) {
			r.append('{');
			for (int j = 0; j < getMatrix().getRow(i).length; j++) {
				if (j != 0)
					r.append(",");
				r.append(MathEvaluator.toText(getMatrix().getRow(i)[j]));
			}
			r.append("}");
			if (i != getMatrix().countRows() - 1)
				r.append(',');
		}
		return r.append('}').toString();
	}
	public int getRowCount() {
		return getMatrix().countRows();
	}
	public int getColumnCount() {
		// Takes the width of row 0 as the width of the whole matrix.
		return getMatrix().getRow(0).length;
	}
	public int[] getDimensions() {
		return getMatrix().getDimensions();
	}
	// Copies the rows one after another into a single-row vector.
	public VectorToken flatten() {
		// A 2×3 matrix gives a list of length 6.
		ExpressionList[] list = new ExpressionList[getRowCount() * getColumnCount()];
		ArrayExpression A = getMatrix();
		for (int i = 0; i < A.getRows(); i++) {
			ExpressionList[] row = A.getRow(i);
			// Row i starts at offset columns × i; row 1 of a 2×3 matrix fills slots 3 to 5.
			System.arraycopy(row, 0, list, A.getColumns() * i, row.length);
		}
		// Wraps the flat list as a single-row two-dimensional array.
		return VectorFactory.ofArray(new ExpressionList[][]{list});
	}
}
