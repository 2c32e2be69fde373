/*
 * A UnitConverterFragment subclass with three methods, one of them public, each returning null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.DataInputStream;

public class StreamFactory extends UnitConverterFragment {
	private IndexOutOfBoundsException hasTargetChanged() {
		return null;
	}
	private DataInputStream getDataInputStream() {
		return null;
	}
	/**
	 * System has no public constructor, so null is the only value this method can return.
	 */
	public System hasSourceChanged() {
		return null;
	}
	
}
