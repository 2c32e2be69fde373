/*
 * Final package-level holder for a class loader, a FunctionListDialog and a static failure; the
 * two transient fields are left out of default Java serialization.
 */
package app.task;

import app.ui.FunctionListDialog;

import java.security.KeyStoreException;
import java.security.SecureClassLoader;
import java.time.DateTimeException;
import java.util.Locale;

final class ConfigHolder {
    transient SecureClassLoader loader;
    transient FunctionListDialog cache;
    static CloneNotSupportedException lastFailure;

    strictfp KeyStoreException formatKey(Locale locale, DateTimeException timeError) {
        return null;
    }
}
