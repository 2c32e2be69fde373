/*
 * An abstract, package-private holder of three volatile fields, so a write by one thread is
 * visible to the others.
 */
package units.convert;

import java.security.ProviderException;
import java.util.Locale;

abstract class LocaleHolder {

    volatile ReflectiveOperationException reflectiveOperationException;

    volatile ProviderException providerException;

    volatile Locale localeObj;

}
