/*
 * A UnitConverterFragment subclass with two null-returning methods and two fields, a public
 * FilterReader and a protected exception, both null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FilterReader;

public class FilterHolder extends UnitConverterFragment {
	private StrictMath hasTargetChanged() {
		return null;
	}
	public NumberFormatException hasSourceChanged() {
		return null;
	}
	public FilterReader filterReader;
	protected IllegalArgumentException illegalArgumentException;
	
}
