/*
 * A UnitConverterFragment subclass with three null-returning methods, typed String,
 * SequenceInputStream and FileDescriptor, and two fields that start as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FileDescriptor;
import java.io.FilterOutputStream;
import java.io.SequenceInputStream;

public class SessionState extends UnitConverterFragment {
	private String getText() {
		return null;
	}
	protected SequenceInputStream hasSourceChanged() {
		return null;
	}
	protected FileDescriptor hasTargetChanged() {
		return null;
	}
	protected NoSuchMethodException noSuchMethodException;
	public FilterOutputStream filterOutputStream;
	
}
