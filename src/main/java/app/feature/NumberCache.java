/*
 * A UnitConverterFragment subclass with four null-returning methods and two Double fields, one
 * public and one private.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.nio.Buffer;

public class NumberCache extends UnitConverterFragment {
	private FilterOutputStream getFilterOutputStream() {
		return null;
	}
	private FileOutputStream getFileOutputStream() {
		return null;
	}
	protected Buffer hasSourceChanged() {
		return null;
	}
	protected ClassNotFoundException hasTargetChanged() {
		return null;
	}
	/**
	 * Boxed Double fields default to null, not 0.0, so arithmetic on them before assignment throws
	 * NullPointerException.
	 */
	public Double doubleValue;
	private Double secondDouble;
	
}
