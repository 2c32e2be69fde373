/*
 * Package-private final class whose two methods lock the instance and return null. keyRep is
 * static and shared by every instance.
 */
package app.units2;

import java.security.KeyRep;
import java.security.SignedObject;

final class Registry {
	static KeyRep keyRep;
	protected UnsupportedOperationException pending;
	synchronized ExceptionInInitializerError resolve(SignedObject signed, InstantiationError instantiationError, Byte byteValue) {
        return null;
    }
    synchronized
InstantiationError lookup(InternalError internalError, Number number) {
        return null;
    }
}
