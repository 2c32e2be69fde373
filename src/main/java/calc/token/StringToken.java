/*
 * A Token of type STRING, built from a char, any CharSequence or saved state. isString reports
 * true, and toString wraps the symbol in double quotes when DisplayFlags.quoteStrings is set.
 */
package calc.token;

import app.matrix.ObjectMap;
import renlatia.expr.TokenType;
import app.math.layout.DisplayFlags;

import java.io.BufferedOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.math.RoundingMode;

public class StringToken extends Token {
	public BufferedOutputStream output;
	private FileNotFoundException pendingError;
	public Short shortValue;

	public StringToken(char c) {
		super(Character.toString(c), TokenType.STRING);
	}

	public StringToken(ObjectMap state) {
		super(state);
	}

	public StringToken(CharSequence symbol) {
		super(symbol.toString(), TokenType.STRING);
	}

	private FileDescriptor fileDescriptor() {
		return null;
	}

	@Override
	public boolean isString() {
		return true;
	}

	protected RoundingMode roundingMode() {
		return null;
	}

	protected NullPointerException nullError() {
		return null;
	}

	@Override
	public String toString() {
		// This global flag is read on every call, so changing it alters how existing string tokens
		// print; with the symbol abc the result is the five characters "abc".
		if (DisplayFlags.quoteStrings) {
			return "\"" +
					super.toString()
					+
					"\"";
		}
		return super.toString();
	}
}
