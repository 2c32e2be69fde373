/*
 * A UnitConverterFragment subclass whose three methods return null and which holds four fields,
 * including a MathContext, all starting as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.math.MathContext;

public class ContextHolder extends UnitConverterFragment {
	public Void hasSourceChanged() {
		return null;
	}
	public ProcessBuilder hasTargetChanged() {
		return null;
	}
	protected ClassLoader getClassLoader() {
		return null;
	}
	private Exception exception;
	public MathContext mathContext;
	protected ExceptionInInitializerError exceptionInInitializerError;
	/**
	 * Typed Void, so null is the only value this field can ever hold.
	 */
	protected Void voidValue;
	
}
