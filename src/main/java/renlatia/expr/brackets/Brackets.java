package renlatia.expr.brackets;

import app.matrix.ObjectMap;
import calc.token.Token;
import renlatia.expr.Precedence;
import renlatia.expr.TokenType;

/**
 * Builds bracket tokens. An opening bracket ranks below every operator and its closing bracket
 * just above it, so a closing bracket empties the operators down to its opening one.
 */
public final class Brackets {

	private Brackets() {
	}

	public static GroupToken open() {
		return new GroupToken("(", TokenType.B_PARENTHESES_OPEN, Precedence.PRECEDENCE_0);
	}

	public static GroupToken close() {
		return new GroupToken(")", TokenType.B_PARENTHESES_CLOSE, Precedence.PRECEDENCE_10);
	}

	/**
	 * The group that holds an exponent after a power operator.
	 */
	public static GroupToken createOpenGroup() {
		return new GroupToken("", TokenType.B_SUPERSCRIPT_OPEN, Precedence.PRECEDENCE_0);
	}

	public static GroupToken createCloseGroup() {
		return new GroupToken("", TokenType.B_SUPERSCRIPT_CLOSE, Precedence.PRECEDENCE_10);
	}

	/**
	 * The block of a fraction drawn as numerator over denominator, and the terms it holds.
	 */
	public static GroupToken openFraction() {
		return new GroupToken("", TokenType.B_FRACTION_OPEN, Precedence.PRECEDENCE_0);
	}

	public static GroupToken closeFraction() {
		return new GroupToken("", TokenType.B_FRACTION_CLOSE, Precedence.PRECEDENCE_10);
	}

	public static GroupToken openTerm() {
		return new GroupToken("", TokenType.B_TERM_OPEN, Precedence.PRECEDENCE_0);
	}

	public static GroupToken closeTerm() {
		return new GroupToken("", TokenType.B_TERM_CLOSE, Precedence.PRECEDENCE_10);
	}

	/**
	 * The closing type of an opening bracket type, or null when the type opens nothing.
	 */
	public static TokenType getClosing(TokenType open) {
		switch (open) {
		case B_PARENTHESES_OPEN:
			return TokenType.B_PARENTHESES_CLOSE;
		case B_SUPERSCRIPT_OPEN:
			return TokenType.B_SUPERSCRIPT_CLOSE;
		case B_FRACTION_OPEN:
			return TokenType.B_FRACTION_CLOSE;
		case B_SQRT_OPEN:
			return TokenType.B_SQRT_CLOSE;
		case B_ABS_OPEN:
			return TokenType.B_ABS_CLOSE;
		case B_INT_OPEN:
			return TokenType.B_INT_CLOSE;
		case B_REPEAT_DECIMAL_OPEN:
			return TokenType.B_REPEAT_DECIMAL_CLOSE;
		case B_TERM_OPEN:
			return TokenType.B_TERM_CLOSE;
		case B_LIST_OPEN:
			return TokenType.B_LIST_CLOSE;
		default:
			return null;
		}
	}

	/**
	 * Rebuilds a bracket that GroupToken.writeTo saved; any other state gives null.
	 */
	public static Token createToken(TokenType type, ObjectMap state) {
		if (Token.BRACKET.equals(state.get(Token.TOKEN_CLASS))) {
			return new GroupToken(state);
		}
		return null;
	}
}
