/*
 * A UnitConverterFragment subclass with two null-returning methods and three fields, two of them
 * CharSequence references, all null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FileNotFoundException;
import java.io.InvalidObjectException;

public class TextHolder extends UnitConverterFragment {
	private InvalidObjectException hasTargetChanged() {
		return null;
	}
	protected FileNotFoundException hasSourceChanged() {
		return null;
	}
	/**
	 * Two independent CharSequence slots; setting one leaves the other unchanged.
	 */
	protected CharSequence charSequence;
	public UnsupportedClassVersionError unsupportedClassVersionError;
	public CharSequence alternateCharSequence;
	
}
