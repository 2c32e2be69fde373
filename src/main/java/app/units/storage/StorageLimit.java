/*
 * Abstract class whose synchronized getPolicy method returns null.
 */
package app.units.storage;

import java.security.Policy;

abstract class StorageLimit {
    synchronized Policy getPolicy(VirtualMachineError error) {
        return null;
    }
}
