/*
 * A UnitConverterFragment subclass whose three methods return a writer, an index exception and a
 * FloatBuffer reference, each always null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.CharArrayWriter;
import java.nio.FloatBuffer;

public class WriterCache extends UnitConverterFragment {
	private CharArrayWriter getCharArrayWriter() {
		return null;
	}
	protected ArrayIndexOutOfBoundsException hasSourceChanged() {
		return null;
	}
	public FloatBuffer hasTargetChanged() {
		return null;
	}
	
}
