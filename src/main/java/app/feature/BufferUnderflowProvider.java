/*
 * A UnitConverterFragment subclass whose single public method returns null rather than an
 * exception object.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.nio.BufferUnderflowException;

public class BufferUnderflowProvider extends UnitConverterFragment {
	public BufferUnderflowException hasSourceChanged() {
		return null;
	}
	
}
