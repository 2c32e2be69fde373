/*
 * A UnitConverterFragment subclass holding one private OutOfMemoryError field, null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

public class ErrorHolder extends UnitConverterFragment {
	private OutOfMemoryError outOfMemoryError;
	
}
