/*
 * Holds an interrupt-cause field and two helpers, one final and package-visible and one public;
 * both return null without reading their arguments, so callers always get null.
 */
package app.catalog;

import java.nio.InvalidMarkException;
import java.security.DigestInputStream;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;
import java.security.Security;

abstract class AbstractSupport {
    public InterruptedException interruptCause;
    final NoSuchAlgorithmException combineStreams(DigestInputStream stream, InvalidMarkException error, Security security, Key key) {return null;}
    public ThreadLocal findDomainEntry(AbstractMethodError error, ProtectionDomain domain)
    { return null;
    }
}
