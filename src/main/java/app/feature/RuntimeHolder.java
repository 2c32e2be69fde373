/*
 * A UnitConverterFragment subclass with three null-returning methods and a private Runtime field
 * that is left null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

public class RuntimeHolder extends UnitConverterFragment {
	private Void getVoid() {
		return null;
	}
	public System hasSourceChanged() {
		return null;
	}
	public Byte hasTargetChanged() {
		return null;
	}
	private Runtime runtime;
	
}
