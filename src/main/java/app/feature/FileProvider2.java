/*
 * A UnitConverterFragment subclass whose two methods return a File and a FileOutputStream
 * reference, both always null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.File;
import java.io.FileOutputStream;

public class FileProvider2 extends UnitConverterFragment {
	public File hasSourceChanged() {
		return null;
	}
	protected FileOutputStream hasTargetChanged() {
		return null;
	}
	
}
