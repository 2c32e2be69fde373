package renlatia.expr.named;

import app.matrix.ObjectMap;
import calc.token.Token;
import renlatia.expr.brackets.Brackets;
import renlatia.expr.TokenType;

/**
 * Builds the function-name tokens that the engine knows by name.
 */
public final class VectorNames {

	private VectorNames() {
	}

	public static NamedFunction fromName(String name) {
		// a square root is drawn as the radical
		return new NamedFunction(name, name.equals("Sqrt") ? TokenType.FUN_SQRT : TokenType.FUNCTION);
	}

	/**
	 * The function with its opening bracket, as a function key inserts it.
	 */
	public static Token[] named(String name) {
		return new Token[]{fromName(name), Brackets.open()};
	}

	/**
	 * Shown as label, evaluated as name.
	 */
	public static NamedFunction createNamedFunction(String label, String name) {
		return new NamedFunction(label, name, TokenType.FUNCTION);
	}

	public static NamedFunction symbolicFunction() {
		return new NamedFunction("Simplify", TokenType.FUN_SIMPLIFY);
	}

	public static NamedFunction listFunction() {
		return new NamedFunction("List", TokenType.FUN_LIST);
	}

	public static NamedFunction stringFunction() {
		return new NamedFunction("ToString", TokenType.FUNCTION);
	}

	/**
	 * D(f, x)
	 */
	public static NamedFunction derivative() {
		return new NamedFunction("D", TokenType.FUN_DERIVATIVE);
	}

	/**
	 * Integrate(f, x)
	 */
	public static NamedFunction integral() {
		return new NamedFunction("Integrate", TokenType.FUN_UNDEFINED_INTEGRATE);
	}

	/**
	 * The function put under separated values that have no function of their own: "1,2" reads as
	 * a list.
	 */
	public static NamedFunction createImplicitFunction() {
		return listFunction();
	}

	/**
	 * Rebuilds a token that NamedFunction.writeTo saved; any other state gives null.
	 */
	public static Token create(TokenType type, ObjectMap state) {
		if (Token.FUNCTION.equals(state.get(Token.TOKEN_CLASS))) {
			return new NamedFunction(state);
		}
		return null;
	}
}
