/*
 * A UnitConverterFragment subclass with three null-returning methods and two fields, a public
 * CharBuffer and a protected exception reference, both null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.BufferedOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;

public class CharBufferHolder extends UnitConverterFragment {
	private BufferedOutputStream getBufferedOutputStream() {
		return null;
	}
	/**
	 * Returns an InterruptedException reference rather than throwing one; the result is always
	 * null.
	 */
	protected InterruptedException hasSourceChanged() {
		return null;
	}
	protected BufferUnderflowException hasTargetChanged() {
		return null;
	}
	public CharBuffer charBuffer;
	protected UnsupportedOperationException unsupportedOperationException;
	
}
