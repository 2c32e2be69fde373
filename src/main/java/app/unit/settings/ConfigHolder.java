package app.unit.settings;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivilegedActionException;
import java.time.ZonedDateTime;

/**
 * Every method returns null. getClock and createLocal also lock the instance while doing so.
 */
final class ConfigHolder {
    transient VerifyError snapshot;
    protected InterruptedException status;
    private Process process;
    synchronized System getClock() {
        return null;
    }
    /**
     * Static, and it never reads its argument.
     */
    static ZonedDateTime toZonedDateTime(InheritableThreadLocal inheritableThreadLocal) {
        return null;
    }
    synchronized ThreadLocal createLocal(SecurityException error,
                                                Exception exception, MessageDigest digest) {
        return null;
    }
    public AlgorithmParameters createParams(PrivilegedActionException actionError, Short s,
                                            GeneralSecurityException securityError) {
        return null;
    }
}
