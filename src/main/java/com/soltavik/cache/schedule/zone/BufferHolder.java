/*
 * Abstract class keeping a public key representation, a transient buffer, a private random service
 * and a transient worker thread, plus three methods that each return null.
 */
package com.soltavik.cache.schedule.zone;

import java.nio.Buffer;
import java.security.KeyRep;
import java.security.PermissionCollection;
import java.security.Provider;
import java.security.SecureRandomSpi;
import java.security.Timestamp;
import java.security.UnrecoverableEntryException;
import java.util.AbstractMap;

abstract class BufferHolder {
    public KeyRep keyRep;
    transient Buffer buffer;
    private SecureRandomSpi random;
    /**
     * Transient, so default serialization would skip this thread reference.
     */
    transient Thread worker;

    public VerifyError resolveProvider(Provider provider, Number number) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; it returns null for any error and permission set.
     */
    final UnrecoverableEntryException checkPermissions(IncompatibleClassChangeError error, PermissionCollection perms) {
        return null;
    }

    final AbstractMap stampEntries(Timestamp timestamp, InstantiationException timeOutEx) {
        return null;
    }
}
