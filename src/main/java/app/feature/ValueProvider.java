/*
 * A UnitConverterFragment subclass with three methods returning null, typed as RoundingMode,
 * Exception and Integer.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.math.RoundingMode;

public class ValueProvider extends UnitConverterFragment {
	private RoundingMode getRoundingMode() {
		return null;
	}
	public Exception hasSourceChanged() {
		return null;
	}
	public Integer hasTargetChanged() {
		return null;
	}
	
}
