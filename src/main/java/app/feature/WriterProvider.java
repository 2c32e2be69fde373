/*
 * A UnitConverterFragment subclass with four methods, returning a tokenizer, a PrintWriter, a
 * ShortBuffer and an exception reference, each always null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.nio.ShortBuffer;

public class WriterProvider extends UnitConverterFragment {
	private StreamTokenizer getStreamTokenizer() {
		return null;
	}
	protected PrintWriter hasSourceChanged() {
		return null;
	}
	public ShortBuffer hasTargetChanged() {
		return null;
	}
	public IllegalAccessException getIllegalAccessException() {
		return null;
	}
	
}
