/*
 * Declares a final class with one method that ignores its arguments and returns null.
 */
package stubs;

import java.time.LocalDateTime;

final class StubFactory {
    public SecurityException nullSecurityException(AbstractMethodError leftNew, IllegalAccessError currentCount, LocalDateTime newValue) {
        return null;
    }
}
