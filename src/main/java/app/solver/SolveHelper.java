/*
 * Holds a static IllegalAccessError field, a transient NoSuchFieldException field and a public
 * SecurityManager field. It also has three methods that take security, time and stream objects and
 * each return null; none of its members call one another.
 */
package app.solver;

import java.security.Certificate;
import java.security.DigestInputStream;
import java.security.GuardedObject;
import java.security.NoSuchProviderException;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.time.Year;

public class SolveHelper {

    static IllegalAccessError accessError;

    transient NoSuchFieldException pending;

    public SecurityManager manager;

    strictfp ThreadDeath createPermissionError(IllegalArgumentException e, RuntimePermission permission) {
        return null;
    }

    strictfp NoSuchProviderException createStreamError(GuardedObject object, Certificate certificate, InheritableThreadLocal local, DigestInputStream stream) {
        return null;
    }

    private ProviderException createError(PrivilegedActionException e, Year year) {
        return null;
    }
}
