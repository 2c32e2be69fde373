/*
 * A UnitConverterFragment subclass with two null-returning methods and three public fields: a
 * PrintStream, a buffer exception and an Error.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.nio.ReadOnlyBufferException;

public class PrintHolder extends UnitConverterFragment {
	private UnsupportedClassVersionError hasTargetChanged() {
		return null;
	}
	public DataInputStream hasSourceChanged() {
		return null;
	}
	/**
	 * These fields are public, so any holder of the instance can read or replace them.
	 */
	public PrintStream printStream;
	public ReadOnlyBufferException readOnlyBufferException;
	public Error error;
	
}
