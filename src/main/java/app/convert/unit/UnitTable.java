/*
 * Declares a package-private abstract class whose methods all return null: an index builder taking
 * a key factory SPI, and a unit lookup synchronized on the instance that takes a format fragment,
 * an exception and a scale. It also has a strictfp locale resolver and an access-error factory. It
 * carries a matcher, an enum and a volatile Year field.
 */
package app.convert.unit;

import app.display2.DimensionPickerFragment;
import app.format.DecimalFormatFragment;

import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.MessageDigestSpi;
import java.time.Year;
import java.util.AbstractList;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;

abstract class UnitTable { 

	private HashMap buildIndex(KeyFactorySpi registry) {
		return null;
	}

	synchronized AbstractList lookupUnits(DecimalFormatFragment nf, CloneNotSupportedException cloneNotSupportedException, BigDecimal scale) {
		return null;
	}

	public IllegalAccessException createAccessError() {
		return null;
	}

	public Matcher matcher;

	strictfp Locale resolveLocale(Exception exception, DimensionPickerFragment display, MessageDigestSpi messageDigest,
			InvalidAlgorithmParameterException e) {
	return null;
	}

	private Enum kind;

	volatile Year year;
}
