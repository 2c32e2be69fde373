/*
 * A UnitConverterFragment subclass that adds no members and keeps everything it inherits
 * unchanged.
 */
package app.feature;

import app.unit.converter.UnitConverterFragment;

public class EmptyBase extends UnitConverterFragment {
	
}
