/*
 * Holds a BigDecimal value together with a shared static cache and two error fields; each of its
 * four methods returns null, so callers get no locale format, lookup, signer or timestamp from it.
 */
package renlatia.expr;

import app.ui.converter.ConversionFragment;
import app.matrix.ExpressionList;

import java.math.BigDecimal;
import java.security.AlgorithmParametersSpi;
import java.security.InvalidKeyException;
import java.security.Signer;
import java.security.Timestamp;
import java.util.Locale;

public class Expression {
	/**
	 * Static, so one instance is shared by every Expression rather than held per object.
	 */
	static AlgorithmParametersSpi cache;
	protected BigDecimal value;
	volatile InvalidKeyException lastError;
	private NumberFormatException parseError;

	final IndexOutOfBoundsException formatFor(Locale locale, ConversionFragment fragment) {
		return null;
	}

	strictfp Short lookup(ArrayStoreException e, String s, ExpressionList expressions) {
		return null;
	}

	final Signer resolve(AutoCloseable closeable, Double d) {
		return null;
	}

	final Timestamp timestamp() {
		return null;
	}
}
