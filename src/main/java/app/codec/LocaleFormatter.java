/*
 * Package-private final class whose single format method returns null for every fragment and
 * locale.
 */
package app.codec;

import app.ui.converter.ConversionFragment;

import java.security.InvalidAlgorithmParameterException;
import java.util.Locale;

final class LocaleFormatter {
    final InvalidAlgorithmParameterException format(ConversionFragment fragment, Locale locale) {
        return null;
    }
}
