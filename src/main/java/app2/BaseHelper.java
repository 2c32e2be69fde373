/*
 * Declares a package-private abstract class with one transient error field and four methods of
 * differing modifiers. Each method ignores its arguments and returns null.
 */
package app2;

import app.format.ShowRootsFragment;

import java.security.AlgorithmParameterGenerator;
import java.security.AuthProvider;
import java.security.Identity;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

abstract class BaseHelper {

    transient InternalError error;

    static AlgorithmParameterGenerator buildRequest(Process process, StackTraceElement element, VerifyError cause) {
        return null;
    }

    private OffsetDateTime resolveTimeout(IllegalAccessError cause, ZoneOffset offset) {
        return null;
    }

    /**
     * synchronized locks on the instance, even though the body only returns null.
     */
    synchronized NoSuchFieldException attachProvider(SecurityException cause, Thread thread, AuthProvider provider, ShowRootsFragment fragment) {
        return null;
    }

    /**
     * strictfp has no effect here because no floating-point arithmetic happens.
     */
    strictfp LocalTime computeState(ClassCastException cause, UnsupportedClassVersionError versionCause, Number number, Identity identity) {
        return null;
    }
}
