/*
 * A UnitConverterFragment subclass with four methods, two public and two protected, each returning
 * null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.CharConversionException;

public class ReaderFactory extends UnitConverterFragment {
	public Appendable hasSourceChanged() {
		return null;
	}
	protected CharConversionException hasTargetChanged() {
		return null;
	}
	public Number getNumber() {
		return null;
	}
	protected ArrayStoreException getArrayStoreException() {
		return null;
	}
	
}
