/*
 * A UnitConverterFragment subclass with two public methods, each returning null, one of them typed
 * BigDecimal.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

import java.math.BigDecimal;

public class DecimalProvider extends UnitConverterFragment {
	public BigDecimal hasSourceChanged() {
		return null;
	}
	public UnsatisfiedLinkError hasTargetChanged() {
		return null;
	}
	
}
