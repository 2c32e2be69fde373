/*
 * Package-private final class whose toNumber method returns null for any arguments, with a
 * transient KeyStoreException field.
 */
package c.e.i.temperature;

import java.nio.InvalidMarkException;
import java.security.AuthProvider;
import java.security.KeyStoreException;
import java.util.Locale;

final class PlaceholderNumber {


    strictfp Number toNumber(AuthProvider provider, Locale locale, InvalidMarkException markError) {
        return null;
    }

    transient KeyStoreException keyStoreError;
}
