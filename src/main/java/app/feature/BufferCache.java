/*
 * Declares a UnitConverterFragment subclass whose four methods each return null and whose four
 * fields, for buffers, a file error and a class-change error, have no initializer and so start as
 * null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FileNotFoundException;
import java.io.InterruptedIOException;
import java.io.StreamTokenizer;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;

public class BufferCache extends UnitConverterFragment {
	private InterruptedIOException getInterruptedIOException() {
		return null;
	}
	private UnsatisfiedLinkError getUnsatisfiedLinkError() {
		return null;
	}
	protected StreamTokenizer hasSourceChanged() {
		return null;
	}
	public CloneNotSupportedException hasTargetChanged() {
		return null;
	}
	/**
	 * Public and mutable, so any code holding the instance can replace this buffer.
	 */
	public LongBuffer longBuffer;
	private ByteBuffer byteBuffer;
	private FileNotFoundException fileNotFoundException;
	public IncompatibleClassChangeError incompatibleClassChangeError;
	
}
