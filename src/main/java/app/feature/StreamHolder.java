/*
 * A UnitConverterFragment subclass with one public null-returning method and three stream or
 * buffer fields, null until assigned.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FilterOutputStream;
import java.io.PrintStream;
import java.nio.CharBuffer;

public class StreamHolder extends UnitConverterFragment {
	public FilterOutputStream hasSourceChanged() {
		return null;
	}
	protected FilterOutputStream filterOutputStream;
	private PrintStream printStream;
	public CharBuffer charBuffer;
	
}
