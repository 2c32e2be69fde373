/*
 * Keeps a public thread field and a static shared protection domain; its three helpers ignore
 * their arguments and return null, and one is synchronized.
 */
package app.catalog;

import app.format.ShowRootsFragment;

import java.nio.InvalidMarkException;
import java.security.Certificate;
import java.security.KeyRep;
import java.security.ProtectionDomain;

final class ThreadHolder {

    static ProtectionDomain sharedDomain;
    private Certificate resolveCertificate(IllegalThreadStateException error, Thread owner) {return null;}
    protected ShowRootsFragment currentSession() { return null;}
    synchronized InvalidMarkException lookupRep(KeyRep rep) { return null;}

    public Thread thread;
}
