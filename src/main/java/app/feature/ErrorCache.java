/*
 * A UnitConverterFragment subclass with three null-returning methods and four fields, one of them
 * public, that all start as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.nio.BufferOverflowException;

public class ErrorCache extends UnitConverterFragment {
	private Integer getInteger() {
		return null;
	}
	public BufferOverflowException hasSourceChanged() {
		return null;
	}
	protected NoSuchMethodError hasTargetChanged() {
		return null;
	}
	private NoClassDefFoundError noClassDefFoundError;
	/**
	 * Boxed Float, so it defaults to null rather than 0.0f, and unboxing it before assignment
	 * throws NullPointerException.
	 */
	private Float floatValue;
	public SecurityException securityException;
	protected ClassFormatError classFormatError;
	
}
