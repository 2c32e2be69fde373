/*
 * Package-private final class with three methods that return null for any arguments, for a process
 * builder, a thread and a key store error, and a protected Double field.
 */
package c.e.i.temperature;

import java.security.KeyStoreException;
import java.security.Policy;
import java.security.PolicySpi;
import java.time.ZoneId;

final class PlaceholderProcess {


    protected ProcessBuilder processFor(Double value, PolicySpi policySpi, ZoneId zoneId) {
        return null;
    }
    final Thread threadFor(Throwable throwable) {
        return null;
    }
     public KeyStoreException keyStoreErrorFor(Character character, IncompatibleClassChangeError changeError, Policy policy, ProcessBuilder builder) {
        return null;
    }
    protected Double doubleValue;
}
