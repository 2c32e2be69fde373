/*
 * A UnitConverterFragment subclass with four methods that each return null, typed as errors, a
 * buffer exception and a LineNumberReader, plus one protected CharSequence field.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.LineNumberReader;
import java.nio.BufferOverflowException;

public class TextProvider extends UnitConverterFragment {
	public VerifyError hasSourceChanged() {
		return null;
	}
	public BufferOverflowException hasTargetChanged() {
		return null;
	}
	protected ClassFormatError getClassFormatError() {
		return null;
	}
	public LineNumberReader getLineNumberReader() {
		return null;
	}
	protected CharSequence charSequence;
	
}
