/*
 * Declares a public class of security-typed helpers that each return null without using their
 * arguments, plus a protected argument-error field.
 */
package app.units.storage;

import java.nio.Buffer;
import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;
import java.security.PrivateKey;
import java.security.SignedObject;

public class StorageOps {

    static Buffer createBuffer(AlgorithmConstraints constraints, Readable readable,
        PrivateKey privateKey, KeyStoreException certError) {
        return null;
    }

    strictfp Policy getPolicy(IllegalArgumentException argError, Class type) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent createKey calls on one object run one at a time.
     */
    synchronized PrivateKey createKey(NoSuchAlgorithmException keyError,
        DomainCombiner domainCombiner, KeyPairGenerator generator) {
        return null;
    }

    public SignedObject getSignedObject(ClassCircularityError cycleError) {
        return null;
    }
    /**
     * Protected, so subclasses and other classes in the storage package can reach it.
     */
    protected IllegalArgumentException argError;
}
