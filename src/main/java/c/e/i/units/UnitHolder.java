/*
 * Final class whose synchronized getDigestSpi returns null and reads none of its four fields.
 */
package c.e.i.units;

import java.security.AllPermission;
import java.security.MessageDigestSpi;

final class UnitHolder {
	private ClassCastException cast;
	protected AllPermission permission;
	transient Byte scratch;
	volatile Readable holder;
	synchronized MessageDigestSpi getDigestSpi() {
		return null;
	}
}
