/*
 * A UnitConverterFragment subclass with one private method that returns null as a Long.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

public class LongProvider extends UnitConverterFragment {
	private Long hasSourceChanged() {
		return null;
	}
}
