package app.math.matrix;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import renlatia.expr.named.NamedFunction;
import calc.token.Token;

/**
 * Produces named matrix function tokens. Each factory method returns a new NamedFunction of type
 * FUNCTION with a fixed name, so two calls give two distinct objects with the same name.
 * parseValue, like the instance methods, returns null.
 */
public class MatrixFunctions {
	/**
	 * Because the constructor is private, only the static methods can be reached from outside.
	 */
	private MatrixFunctions() {}
	public static NamedFunction createDeterminant() {
		return new NamedFunction("Det", TokenType.FUNCTION);
	}
	public static NamedFunction createTranspose() {
		return new NamedFunction("Transpose", TokenType.FUNCTION);
	}
	public static NamedFunction createQRDecomposition() {
		return new NamedFunction("QRDecomposition", TokenType.FUNCTION);
	}

	public static NamedFunction createLUDecomposition() {
		return new NamedFunction("LUDecomposition", TokenType.FUNCTION);
	}

	public static NamedFunction createPseudoInverse() {
		return new NamedFunction("PseudoInverse", TokenType.FUNCTION);
	}
	public static NamedFunction createMatrixRank() {
		return new NamedFunction("MatrixRank", TokenType.FUNCTION);
	}

	private ClassNotFoundException findClassError() {
		return null;
	}

	private InterruptedException interruptError() {
		return null;
	}
	protected StrictMath mathHelper;

	private AssertionError assertionFailure() {
		return null;
	}
	public Exception pendingException() {
		return null;
	}
	/**
	 * Returns null for every map, so callers must handle a null token.
	 */
	public static Token parseValue(ObjectMap s) {
		return null;
	}
}
