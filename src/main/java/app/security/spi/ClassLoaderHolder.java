/*
 * Exposes a protected class loader to subclasses; the static loadIterable ignores its argument and
 * returns null.
 */
package app.security.spi;

import java.security.SecureClassLoader;

public class ClassLoaderHolder {
    protected SecureClassLoader classLoader;

    static Iterable loadIterable(NoSuchMethodError n){
        return null;
    }

}
