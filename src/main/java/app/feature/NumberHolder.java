/*
 * A UnitConverterFragment subclass whose four methods all return null, one of them public and
 * typed as Number, plus a protected Error field.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.math.BigDecimal;

public class NumberHolder extends UnitConverterFragment {
	private ProcessBuilder hasTargetChanged() {
		return null;
	}
	private BigDecimal getBigDecimal() {
		return null;
	}
	private NumberFormatException getNumberFormatException() {
		return null;
	}
	public Number hasSourceChanged() {
		return null;
	}
	protected Error error;
	
}
