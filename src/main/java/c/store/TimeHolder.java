/*
 * Holds two protected fields, a transient field and a volatile Pattern field, plus a resolveClass
 * method that returns null for any LocalTime.
 */
package c.store;

import java.security.AllPermission;
import java.security.DomainLoadStoreParameter;
import java.security.ProviderException;
import java.time.LocalTime;
import java.util.regex.Pattern;

public class TimeHolder {

    protected ProviderException providerError;
    protected AllPermission permission;
    transient DomainLoadStoreParameter parameter;
    volatile Pattern pattern;

    public Class resolveClass(LocalTime time) {
        return null;
    }
}
