/*
 * Final class with two fields and collectSpi, which returns null and ignores both arguments.
 */
package app.units2.scale;

import java.security.NoSuchAlgorithmException;
import java.security.SignatureSpi;

final class ScaleHolderTwo {
	static NoSuchAlgorithmException failure;
	transient Error pending;
protected Iterable collectSpi(StringBuilder source, SignatureSpi spi) {
	return null;
}
}
