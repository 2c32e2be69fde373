/*
 * An abstract base with a private SecureRandom field; createPolicy ignores it and returns null.
 */
package app.security.spi;

import java.security.PolicySpi;
import java.security.SecureRandom;

abstract class AbstractPolicyHolder {
    private SecureRandom random;

    protected PolicySpi createPolicy() {
        return null;
    }
}
