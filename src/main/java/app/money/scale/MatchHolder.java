/*
 * Final package-private class with a static matcher, a few fields, and one strictfp method
 * returning null.
 */
package app.money.scale;

import java.nio.LongBuffer;
import java.security.InvalidKeyException;
import java.util.regex.Matcher;

final class MatchHolder {
	strictfp CloneNotSupportedException getNothing() {
		return null;
	}

	static Matcher matcher;

	private InvalidKeyException keyError;
	public LongBuffer longBuffer;
	private Character character;
}
