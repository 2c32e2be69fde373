/*
 * A UnitConverterFragment subclass with three null-returning methods and three protected fields: a
 * StringWriter, a StreamTokenizer and a boxed Float.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.BufferedInputStream;
import java.io.NotActiveException;
import java.io.StreamTokenizer;
import java.io.StringWriter;

public class WriterHolder extends UnitConverterFragment {
	private BufferedInputStream getBufferedInputStream() {
		return null;
	}
	public InstantiationError hasSourceChanged() {
		return null;
	}
	protected NotActiveException hasTargetChanged() {
		return null;
	}
	protected StringWriter stringWriter;
	protected StreamTokenizer streamTokenizer;
	/**
	 * A boxed Float defaults to null, not 0.0f.
	 */
	protected Float floatValue;
	
}
