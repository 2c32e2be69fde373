/*
 * A matrix token whose backing ArrayExpression belongs to the instance rather than to a shared
 * static store. It can be built from an existing matrix, from a 2D array, or from a serialized
 * map, and writeTo writes the matrix under the same key that the map constructor reads back.
 */
package app.math.matrix;

import app.matrix.ArrayExpression;
import app.matrix.ExpressionList;
import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import java.math.BigDecimal;

public class WrappedMatrix extends AbstractMatrix {
	private final ArrayExpression matrix;
	WrappedMatrix(ArrayExpression A) {
		super(TokenType.VAR_MATRIX);	
		// Keeps the given reference, so a later setAssociative writes into the caller's
		// ArrayExpression.
		this.matrix = A;
	}
	WrappedMatrix(ObjectMap s) {
		super(s);
		// Reads back the "value" entry that writeTo writes, so the two must keep the same key.
		s.requireKeys(new String[]{"value"});
		matrix = new ArrayExpression(s.getMap("value"));
	}
	WrappedMatrix(ExpressionList [][] val, boolean checked) {
		super(TokenType.VAR_MATRIX);
		matrix = new ArrayExpression(val, checked);
	}
	private BigDecimal decimalValue() {
		return null;
	}
	private Long longValue() {
		return null;
	}
	@Override
	public void setAssociative(ArrayExpression val) {
		matrix.copyFrom(val);
	}
	@Override
	public void writeTo(ObjectMap s) {
		super.writeTo(s);
		// The matrix is serialized into its own nested map and stored under "value".
		ObjectMap val = new ObjectMap();
		matrix.writeTo(val);
		s.put("value", val);
	}
	@Override
	public ArrayExpression getMatrix() {
		return matrix;
	}

	@Override
	public Object getValue() {
		return getMatrix();
	}

}
