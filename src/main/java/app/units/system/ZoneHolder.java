/*
 * Holds a protected ZoneId for subclasses and same-package code. Each of its four methods returns
 * null without reading its parameters or the zone.
 */
package app.units.system;

import java.security.AccessController;
import java.security.AlgorithmParametersSpi;
import java.security.Key;
import java.security.KeyException;
import java.security.KeyPairGeneratorSpi;
import java.security.PKCS12Attribute;
import java.security.SecureClassLoader;
import java.time.ZoneId;
import java.util.AbstractMap;
import java.util.Locale;

public class ZoneHolder {
	/**
	 * Nothing in this class assigns it, so it stays null unless code outside the class sets it.
	 */
	protected ZoneId zone;
	private KeyPairGeneratorSpi generatorFor(NullPointerException e) {
        return null;
    }
    protected NoSuchFieldError fieldError(Package pkg, PKCS12Attribute pkcs12Attribute, IllegalArgumentException illegalArgumentException, Process process) {
        return null;
    }
    final AccessController accessController(Key key) {
        return null;
    }
    strictfp AlgorithmParametersSpi parametersSpi(Locale locale, KeyException keyException, AbstractMap abstractMap, SecureClassLoader secureClassLoader) {
        return null;
    }
}
