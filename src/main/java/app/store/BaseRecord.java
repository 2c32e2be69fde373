/*
 * Declares an abstract base with a public timestamp and a volatile exception field. Its three
 * methods each return null without touching the fields; pick locks on the instance.
 */
package app.store;

import java.security.AccessControlException;
import java.security.DigestException;
import java.security.DigestInputStream;
import java.security.SecureClassLoader;
import java.security.SignatureException;
import java.security.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;

abstract class BaseRecord {
    public LocalDateTime timestamp;
    volatile DigestException digestError;

    synchronized Byte pick(SignatureException signatureException, Iterable iterable, Comparable comparable, AccessControlException accessControlException) {
        return null;
    }

    public IllegalMonitorStateException loadAll(ArrayList arrayList, SecureClassLoader secureClassLoader) {
        return null;
    }

    strictfp DigestInputStream digestFor(Timestamp timestamp) {
        return null;
    }
}
