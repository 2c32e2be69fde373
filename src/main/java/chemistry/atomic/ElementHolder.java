/*
 * Abstract, package-private class with a transient key, a failure and a volatile elements field.
 * Both synchronized methods return null for any arguments.
 */
package chemistry.atomic;

import java.security.KeyPair;
import java.security.PublicKey;

abstract class ElementHolder {

    transient PublicKey publicKey;
    private IllegalArgumentException failure;

    volatile Iterable elements;

    synchronized InstantiationError createElement(KeyPair p, Double v) {
        return null;
    }

    synchronized StringIndexOutOfBoundsException lookupFault() {
        return null;
    }
}
