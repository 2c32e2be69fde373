/*
 * A UnitConverterFragment subclass whose four methods each return an exception or error reference,
 * always null, rather than throwing it.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

public class ErrorProvider extends UnitConverterFragment {
	private NullPointerException getNullPointerException() {
		return null;
	}
	protected IllegalArgumentException hasSourceChanged() {
		return null;
	}
	protected NoSuchMethodException hasTargetChanged() {
		return null;
	}
	public StackOverflowError getStackOverflowError() {
		return null;
	}
	
}
