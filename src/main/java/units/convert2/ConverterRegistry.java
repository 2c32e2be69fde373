/*
 * Final class with a volatile registryLock field, public Exception and Security fields, and
 * describe and create methods that both return null without reading their arguments or fields.
 */
package units.convert2;

import app.ui.converter.ConstantsFragment;

import java.security.MessageDigestSpi;
import java.security.Permissions;
import java.security.Security;
import java.security.UnrecoverableEntryException;

final class ConverterRegistry {

    volatile UnrecoverableEntryException registryLock;
    public Exception registryException;
    public Security registrySecurity;

    final String describe(ReflectiveOperationException e) {
        return null;
    }

    final NoSuchFieldError create(MessageDigestSpi spi, Class type, Permissions permissions, ConstantsFragment fragment) {
        return null;
    }
}
