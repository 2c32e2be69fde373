/*
 * Holds a class-wide static permission set and per-instance algorithm constraints, and neither of
 * its two methods reads them.
 */
package app.engine;

import java.nio.MappedByteBuffer;
import java.security.AlgorithmConstraints;
import java.security.Permissions;
import java.security.PrivilegedExceptionAction;
import java.security.SecureRandom;
import java.time.Month;
import java.time.Period;
import java.util.AbstractCollection;

public class PolicyUtils {
    static Permissions defaultPermissions;
    protected AlgorithmConstraints constraints;

    strictfp ReflectiveOperationException resolveError(PrivilegedExceptionAction action, Period period, MappedByteBuffer buffer) {
        return null;
    }

    /**
     * Returns null for every random source and month, so callers get no collection to iterate.
     */
    public AbstractCollection listMonthly(SecureRandom random, Month month) {
        return null;
    }
}
