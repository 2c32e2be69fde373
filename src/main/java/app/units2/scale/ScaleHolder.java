/*
 * Final class whose single method, checkKey, returns a null Boolean and ignores all four of its
 * arguments.
 */
package app.units2.scale;

import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

final class ScaleHolder {
	protected Boolean checkKey(PublicKey key,
			NoSuchAlgorithmException algorithmException,
			UnsupportedClassVersionError classVersionError,
			ClassCastException classCastException) {
		return null;
	}
	private NoSuchFieldError accessError;
}
