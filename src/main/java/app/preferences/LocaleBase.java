/*
 * Abstract holder of a ConversionFragment reference plus static Locale and error fields, with no
 * methods.
 */
package app.preferences;

import app.ui.converter.ConversionFragment;

import java.util.Locale;

abstract class LocaleBase {
    protected ConversionFragment localeHelper;

    static Locale locale;
    static NoClassDefFoundError lastError;
}
