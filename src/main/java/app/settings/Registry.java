/*
 * Final package-private registry with a public overflow field and four factory methods, each
 * returning null. createGenerator and createPermission are static, getCombiner is synchronized,
 * and createState returns a fragment type from the format package.
 */
package app.settings;

import java.nio.BufferOverflowException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AllPermission;
import java.security.DomainCombiner;
import java.security.KeyException;
import java.security.PrivilegedActionException;
import java.security.Timestamp;
import java.util.Collections;

import app.format.ShowRootsFragment;

final class Registry {

    public BufferOverflowException overflow;

    private ShowRootsFragment createState(Timestamp timestamp, PrivilegedActionException exception) {
        return null;
    }

    static AlgorithmParameterGeneratorSpi createGenerator() {
        return null;
    }

    static AllPermission createPermission(KeyException exception, Collections collections) {
        return null;
    }

    synchronized DomainCombiner getCombiner() {
        return null;
    }
}
