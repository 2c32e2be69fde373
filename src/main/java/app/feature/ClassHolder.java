/*
 * A UnitConverterFragment subclass whose three methods return null and whose two fields start
 * null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

public class ClassHolder extends UnitConverterFragment {
	public UnsatisfiedLinkError hasSourceChanged() {
		return null;
	}
	/**
	 * Raw Class type, so callers get no generic type checking.
	 */
	protected Class hasTargetChanged() {
		return null;
	}
	public Class getTargetClass() {
		return null;
	}
	protected LinkageError linkageError;
	private Short shortValue;
	
}
