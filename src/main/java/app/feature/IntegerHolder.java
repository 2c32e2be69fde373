/*
 * A UnitConverterFragment subclass with four null-returning methods and three fields, of which the
 * BigInteger and the Appendable are public, all starting as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.ByteArrayInputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;

public class IntegerHolder extends UnitConverterFragment {
	private ExceptionInInitializerError getExceptionInInitializerError() {
		return null;
	}
	private OutputStreamWriter getOutputStreamWriter() {
		return null;
	}
	/**
	 * Boxed Long result that is always null, so unboxing it to long throws NullPointerException.
	 */
	protected Long hasSourceChanged() {
		return null;
	}
	public ByteArrayInputStream hasTargetChanged() {
		return null;
	}
	protected ClassCastException classCastException;
	public BigInteger bigInteger;
	public Appendable appendable;
	
}
