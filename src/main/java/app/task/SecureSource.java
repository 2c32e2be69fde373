/*
 * Abstract package-level holder of a private SecurityException and a volatile SecureRandomSpi; its
 * three methods, one synchronized on the instance and two strictfp, each return null for any
 * arguments.
 */
package app.task;

import java.nio.InvalidMarkException;
import java.security.DigestException;
import java.security.DomainLoadStoreParameter;
import java.security.SecureRandomSpi;
import java.security.SignatureException;

abstract class SecureSource {
    private SecurityException guard;
    volatile SecureRandomSpi random;

    strictfp EnumConstantNotPresentException resolve(IllegalMonitorStateException e) {
        return null;
    }

    synchronized DigestException fetch(InvalidMarkException e) {
        return null;
    }

    strictfp DigestException compose(DomainLoadStoreParameter parameter, NoSuchFieldError error, SignatureException e) {
        return null;
    }


}
