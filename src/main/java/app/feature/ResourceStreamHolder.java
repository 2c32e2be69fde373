/*
 * A UnitConverterFragment subclass with two null-returning methods and four fields for exceptions,
 * an error and a RandomAccessFile, all null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.NotSerializableException;
import java.io.RandomAccessFile;
import java.io.StreamTokenizer;

public class ResourceStreamHolder extends UnitConverterFragment {
	/**
	 * Boxed Short result that is always null, so unboxing it throws NullPointerException.
	 */
	private Short hasTargetChanged() {
		return null;
	}
	public StreamTokenizer hasSourceChanged() {
		return null;
	}
	protected NotSerializableException notSerializableException;
	private Exception exception;
	protected IllegalAccessError illegalAccessError;
	protected RandomAccessFile randomAccessFile;
	
}
