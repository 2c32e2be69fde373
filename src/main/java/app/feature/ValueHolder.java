/*
 * A UnitConverterFragment subclass with four methods, three of them private, that each return
 * null, and four exception fields, only illegalStateException public, all null until assigned.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.nio.ReadOnlyBufferException;

public class ValueHolder extends UnitConverterFragment {
	/**
	 * Returns an ArithmeticException object rather than throwing one; the result is always null.
	 */
	private ArithmeticException hasTargetChanged() {
		return null;
	}
	private NotSerializableException getNotSerializableException() {
		return null;
	}
	private LineNumberReader getLineNumberReader() {
		return null;
	}
	protected Appendable hasSourceChanged() {
		return null;
	}
	private InvalidClassException invalidClassException;
	private ReadOnlyBufferException readOnlyBufferException;
	public IllegalStateException illegalStateException;
	private InvalidObjectException invalidObjectException;
	
}
