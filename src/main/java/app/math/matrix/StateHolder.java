/*
 * Declares a final class holding a thread field, a public timestamp and one strictfp method that
 * returns null.
 */
package app.math.matrix;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameters;
import java.security.Key;
import java.security.PrivilegedExceptionAction;
import java.security.Timestamp;

final class StateHolder {
	private Thread worker;
	strictfp InstantiationException buildInstance(PrivilegedExceptionAction action, Key key, ReadOnlyBufferException bufferError, AlgorithmParameters parameters) {
		return null;
	}
	public Timestamp timestamp;
}
