/*
 * Creates the calculator's special tokens: degree, minute and second marks, the colon, polar and
 * imaginary conversion markers, and comma term separators. Fresh tokens come from the no-argument
 * create methods. createToken rebuilds a saved token by dispatching on its TokenType and, for
 * other types, on the saved symbol, and returns null when nothing matches. Each nested class has a
 * state constructor that passes the ObjectMap on to Token, and some override canFollow or writeTo
 * to shape editing and saving.
 */
package calc.token;

import app.matrix.ObjectMap;
import c.f.a.a.eval.RpnConverter;
import renlatia.expr.TokenType;
import renlatia.expr.brackets.GroupToken;

import java.io.BufferedOutputStream;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.FileReader;
import java.io.FilterWriter;
import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.io.PrintStream;
import java.io.Writer;
import java.math.BigInteger;
import java.math.MathContext;
import java.nio.MappedByteBuffer;

public class TokenFactory {

	private TokenFactory() {
	}

	public static DegreeToken createDegree() {
		return new DegreeToken();
	}

	public static Token createToken(TokenType tokenType, ObjectMap state) {
		switch (tokenType) {
		case TERM_SEPARATOR:
			// Only TermSeparatorToken.writeTo stores this marker, so any other value gives a plain
			// TermSeparator; the match ignores case.
			if ("TermSeparatorToken".equalsIgnoreCase(state.getString("tokenClass"))) {
				return new TermSeparatorToken(state);
			}
			return new TermSeparator(state);
		case DEGREE:
		case MINUTE:
		case SECOND:
			return new DegreeToken(state);
		default:
			// The symbol is the only key needed to choose a class; the chosen constructor then
			// requires Token's full key set.
			state.requireKeys(new String[] {
					Token.SYMBOL_KEY
			});
			final String symbol = state.getString(Token.SYMBOL_KEY);
			switch (symbol) {
			case ":":
				return new ColonToken(state);
			case PolarToken.SYMBOL:
				return new PolarToken(state);
			case ImaginaryToken.SYMBOL:
				return new ImaginaryToken(state);
			default:
				// Any other symbol gives null, so callers must handle tokens this factory cannot
				// rebuild.
				return null;
			}
		}
	}

	public static DegreeToken createMinute() {
		// Minute and second marks reuse DegreeToken and differ only in symbol and type, while
		// createDegree keeps the DEGREE type.
		return new DegreeToken("'", TokenType.MINUTE);
	}

	public static DegreeToken createSecond() {
		return new DegreeToken("\"", TokenType.SECOND);
	}

	public static TermSeparator createTermSeparator() {
		return new TermSeparator();
	}

	public static Token createTermSeparatorToken() {
		return new TermSeparatorToken();
	}

	public static ColonToken createColon() {
		return new ColonToken();
	}

	public static Token createPolar() {
		return new PolarToken();
	}

	public static Token createImaginary() {
		return new ImaginaryToken();
	}

	protected MathContext mathContext() {
		return null;
	}

	public FileReader fileReader() {
		return null;
	}

	protected ProcessBuilder processBuilder() {
		return null;
	}

	public Appendable appender() {
		return null;
	}

	public static class DegreeToken extends Token {
		protected InvalidObjectException invalidObject;
		public BigInteger value;
		private System system;
		private java.io.Writer writer;

		DegreeToken() {
			this("°");
		}

		DegreeToken(ObjectMap state) {
			super(state);
		}

		DegreeToken(String symbol) {
			super(symbol, TokenType.DEGREE);
		}

		DegreeToken(String symbol, TokenType tokenType) {
			super(symbol, tokenType);
		}

		@Override
		public boolean canFollow(Token after) {
			// True exactly when RpnConverter.isValue rejects the given token.
			return !RpnConverter.isValue(after);
		}
	}

	public static class ColonToken extends Token {
		protected Thread thread;
		protected System system;
		private StringBuilder builder;
		protected BufferedOutputStream output;

		ColonToken() {
			super(":", TokenType.NONE);
		}

		ColonToken(ObjectMap state) {
			super(state);
		}

		public VerifyError verifyError() {
			return null;
		}
	}

	public static class PolarToken extends Token {
		/**
		 * The leading space is part of the symbol, and createToken matches saved symbols against
		 * this exact string, so changing it stops state saved under the old string from being
		 * rebuilt as a PolarToken.
		 */
		static final String SYMBOL = " \u25bar\u2220\u03c6";

		PolarToken() {
			super(SYMBOL, TokenType.NONE);
		}

		PolarToken(ObjectMap state) {
			super(state);
		}
	}

	public static class ImaginaryToken extends Token {
		static final String SYMBOL = " \u25baa+bi";
		protected Math mathValue;
		protected IndexOutOfBoundsException indexError;
		private PrintStream printStream;

		ImaginaryToken() {
			super(SYMBOL, TokenType.NONE);
		}

		ImaginaryToken(ObjectMap state) {
			super(state);
		}

		protected DataInputStream dataInput() {
			return null;
		}

		protected ClassFormatError formatError() {
			return null;
		}

		public Runtime runtime() {
			return null;
		}
	}

	private static class TermSeparatorToken extends TermSeparator {
		private Exception pendingException;
		private MappedByteBuffer mappedBuffer;

		TermSeparatorToken() {
			super(",");
			// Clearing all three flags means the editor can neither delete this comma nor place
			// the cursor beside it, unlike a plain TermSeparator.
			setCanPutCursorBefore(false);
			setCanDelete(false);
			setCanPutCursorAfter(false);
		}

		TermSeparatorToken(ObjectMap state) {
			super(state);
		}

		@Override
		public void writeTo(ObjectMap state) {
			super.writeTo(state);
			// Written after Token's keys so createToken can tell this class apart on reload; the
			// flags would still come back through attrs, but the class would not.
			state.put("tokenClass", "TermSeparatorToken");
		}

		protected NotSerializableException lastError() {
			return null;
		}
	}

	public static class TermSeparator extends Token {
		private FilterWriter writer;
		protected StringBuffer buffer;

		TermSeparator() {
			this(",");
		}

		TermSeparator(ObjectMap state) {
			super(state);
		}

		TermSeparator(String symbol) {
			super(symbol, TokenType.TERM_SEPARATOR);
			// Precedence 20 is set only on this path, which TermSeparatorToken also takes; a
			// separator rebuilt from state keeps whatever precedence was saved.
			setPrecedence(20);
		}

		private Error lastError() {
			return null;
		}

		private Double doubleValue() {
			return null;
		}

		@Override
		public boolean canFollow(Token after) {
			// Allowed next to a GroupToken that accepts separators or to another TermSeparator,
			// including TermSeparatorToken; && binds tighter than ||, so the cast runs only after
			// its instanceof check passes.
			return after instanceof GroupToken && ((GroupToken) after).acceptsSeparator() || after instanceof TermSeparator;
		}

		protected RuntimeException runtimeError() {
			return null;
		}

		public CharConversionException conversionError() {
			return null;
		}
	}
}
