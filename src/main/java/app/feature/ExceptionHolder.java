/*
 * A UnitConverterFragment subclass with four methods that return null and four fields for stream,
 * exception and System references, all null until assigned.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.FilterOutputStream;
import java.io.ObjectStreamException;

public class ExceptionHolder extends UnitConverterFragment {
	private ThreadDeath hasTargetChanged() {
		return null;
	}
	private IllegalMonitorStateException getIllegalMonitorStateException() {
		return null;
	}
	private Runnable getRunnable() {
		return null;
	}
	public SecurityException hasSourceChanged() {
		return null;
	}
	protected ObjectStreamException objectStreamException;
	private NumberFormatException numberFormatException;
	/**
	 * java.lang.System has no public constructor, so this field normally stays null.
	 */
	protected System system;
	protected FilterOutputStream filterOutputStream;
	
}
