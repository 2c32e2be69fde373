/*
 * Abstract class holding a static Short, a public KeyStoreException and a transient
 * MessageDigestSpi. Each of its four methods returns null without touching its arguments, and its
 * public constructor does nothing.
 */
package app.premium;

import app.format.ShowRootsFragment;

import java.nio.FloatBuffer;
import java.security.AccessControlException;
import java.security.AuthProvider;
import java.security.GuardedObject;
import java.security.KeyStoreException;
import java.security.MessageDigestSpi;
import java.time.LocalDate;
import java.time.OffsetDateTime;

abstract class ProviderCache {
    static Short shortCache;
    public KeyStoreException error;
    transient MessageDigestSpi digestSpi;

    private Runtime resolveRuntime(ClassCastException paramClassCastException, GuardedObject paramGuardedObject) {
        return null;
    }

    private AuthProvider createProvider() {
        return null;
    }

    /**
     * Returns null for any pair of Floats, including null ones.
     */
    final ShowRootsFragment combine(Float float1, Float float2) {
        return null;
    }

    public LocalDate computeDate(IndexOutOfBoundsException indexOutOfBoundsException, OffsetDateTime offsetDateTime, FloatBuffer floatBuffer, AccessControlException accessControlException) {
        return null;
    }

    public ProviderCache() {
    }
}
