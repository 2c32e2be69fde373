/*
 * A UnitConverterFragment subclass with one private null-returning method and two reader fields,
 * both null until assigned.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.io.CharArrayReader;
import java.io.FilterReader;

public class ReaderHolder extends UnitConverterFragment {
	private Throwable hasSourceChanged() {
		return null;
	}
	protected CharArrayReader charArrayReader;
	public FilterReader filterReader;
	
}
