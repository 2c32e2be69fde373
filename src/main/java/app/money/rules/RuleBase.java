/*
 * Package-private abstract type holding a double buffer and an exception field, with a final
 * method that returns null.
 */
package app.money.rules;

import java.nio.DoubleBuffer;
import java.security.InvalidAlgorithmParameterException;

abstract class RuleBase {

	protected DoubleBuffer buffer;

	private InvalidAlgorithmParameterException error;

	final StackTraceElement callerFrame(Class owner) {
		return null;
	}
}
