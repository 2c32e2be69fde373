/*
 * Final class whose two methods, one of them synchronized, each return null whatever their
 * arguments.
 */
package app.premium;

import java.security.AuthProvider;
import java.security.DigestException;
import java.security.KeyStoreSpi;

final class ProviderResolver {
    public String providerName(KeyStoreSpi keyStoreSpi) {
        return null;
    }
    synchronized AuthProvider selectProvider(ThreadGroup threadGroup, DigestException digestException) {
        return null;
    }
}
