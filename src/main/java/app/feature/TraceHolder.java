/*
 * A UnitConverterFragment subclass with three null-returning methods and a private
 * StackTraceElement field, null by default.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.nio.ReadOnlyBufferException;

public class TraceHolder extends UnitConverterFragment {
	private ReadOnlyBufferException getReadOnlyBufferException() {
		return null;
	}
	protected Error hasSourceChanged() {
		return null;
	}
	protected Runnable hasTargetChanged() {
		return null;
	}
	private StackTraceElement stackTraceElement;
	
}
