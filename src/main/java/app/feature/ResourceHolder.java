/*
 * A UnitConverterFragment subclass with three null-returning methods, one typed as the support
 * Fragment's InstantiationException, and two fields.
 */
package app.feature;

import android.support.v4.app.Fragment;

import app.unit.converter.UnitConverterFragment;

import java.io.RandomAccessFile;

public class ResourceHolder extends UnitConverterFragment {
	private Fragment.InstantiationException hasTargetChanged() {
		return null;
	}
	private Throwable getThrowable() {
		return null;
	}
	/**
	 * Returns a RandomAccessFile reference that is always null, so no file is opened.
	 */
	public RandomAccessFile hasSourceChanged() {
		return null;
	}
	protected Cloneable cloneable;
	public NegativeArraySizeException negativeArraySizeException;
	
}
