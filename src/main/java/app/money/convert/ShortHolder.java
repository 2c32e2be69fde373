/*
 * Declares a final package-private class with one private method that returns null and a public
 * Short field.
 */
package app.money.convert;

import java.security.DigestInputStream;
import java.security.IdentityScope;
import java.security.SignatureSpi;

final class ShortHolder {
	private DigestInputStream digestStream(ClassCastException message,
			ExceptionInInitializerError exception,
			IdentityScope provider,
			SignatureSpi values) {
		return null;
	}

	public Short shortValue;
}
