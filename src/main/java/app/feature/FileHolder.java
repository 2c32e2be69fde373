/*
 * A UnitConverterFragment subclass with three null-returning methods, one typed String, and a
 * protected NotActiveException field that starts as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.File;
import java.io.NotActiveException;
import java.nio.BufferUnderflowException;

public class FileHolder extends UnitConverterFragment {
	private File getFile() {
		return null;
	}
	public BufferUnderflowException hasSourceChanged() {
		return null;
	}
	public String hasTargetChanged() {
		return null;
	}
	protected NotActiveException notActiveException;
	
}
