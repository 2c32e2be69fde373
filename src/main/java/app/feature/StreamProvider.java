/*
 * A UnitConverterFragment subclass whose two methods return a FileOutputStream and a Number, both
 * always null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FileOutputStream;

public class StreamProvider extends UnitConverterFragment {
	public FileOutputStream hasSourceChanged() {
		return null;
	}
	protected Number hasTargetChanged() {
		return null;
	}
	
}
