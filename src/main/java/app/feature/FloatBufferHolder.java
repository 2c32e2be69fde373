/*
 * A UnitConverterFragment subclass with one null-returning method and two fields, a Number and a
 * FloatBuffer, null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.nio.FloatBuffer;

public class FloatBufferHolder extends UnitConverterFragment {
	public VirtualMachineError hasSourceChanged() {
		return null;
	}
	protected Number number;
	public FloatBuffer floatBuffer;
	
}
