/*
 * A UnitConverterFragment subclass with two protected methods returning null and one public
 * CharArrayReader field that starts as null.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.CharArrayReader;

public class ReaderProvider extends UnitConverterFragment {
	protected IllegalThreadStateException hasSourceChanged() {
		return null;
	}
	protected Short hasTargetChanged() {
		return null;
	}
	public CharArrayReader charArrayReader;
	
}
