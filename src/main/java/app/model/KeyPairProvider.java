/*
 * A package-private abstract base that offers a protected key pair factory method for subclasses
 * to override.
 */
package app.model;

import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;

abstract class KeyPairProvider {

    protected KeyPair createKeyPair(DomainLoadStoreParameter parameter) {
        return null;
    }
}
