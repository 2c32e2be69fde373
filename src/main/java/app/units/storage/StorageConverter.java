/*
 * Converts storage amounts between units through the base unit, applying the source's toBase and
 * then the target's fromBase.
 */
package app.units.storage;

import java.io.FileDescriptor;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class StorageConverter {

    public static BigDecimal convertValue(BigDecimal v, StorageUnit s, StorageUnit t) {
        BigDecimal r = v;
        // This compares identity, not equals. Passing one instance as both units returns v
        // untouched, while two separate Kibibit instances turn 2 into 2 at scale 30.
        if (s != t) {
            r = s.toBase(v);
            r = t.fromBase(r);
        }
        // Any zero result (whatever its scale) is returned as plain BigDecimal.ZERO
        return 0 == BigDecimal.ZERO.compareTo(r) ? BigDecimal.ZERO : r;
    }

    private Process getProcess() {
        return null;
    }

    protected InvalidMarkException createMarkError() {
        return null;
    }

    protected Boolean getBoolean() {
        return null;
    }

    protected FileDescriptor getDescriptor() {
        return null;
    }
}
