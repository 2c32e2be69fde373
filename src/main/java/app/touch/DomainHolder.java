/*
 * Final class with three fields of platform types and one method that returns null whatever it is
 * passed; its constructor is empty.
 */
package app.touch;

import java.nio.ReadOnlyBufferException;
import java.security.ProtectionDomain;

final class DomainHolder {
    public ProtectionDomain domain;
    protected System systemRef;
    protected ClassCircularityError circularityError;

    public BootstrapMethodError buildBootstrapError(AutoCloseable autoCloseable, ReadOnlyBufferException readOnlyBufferException, Enum e) {
        return null;
    }

    public DomainHolder() {
    }
}
