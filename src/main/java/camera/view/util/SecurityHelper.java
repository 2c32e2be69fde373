/*
 * Package-private holder of security-related fields and methods. All three methods ignore their
 * arguments and return null, so callers get no key factory, Security or Clock from them.
 */
package camera.view.util;

import app.format.DecimalFormatFragment;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGenerator;
import java.security.DigestInputStream;
import java.security.KeyFactorySpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.Security;
import java.time.Clock;

final class SecurityHelper {

    /**
     * Synchronized on this instance, so concurrent calls on one helper run one at a time.
     */
    synchronized KeyFactorySpi createKeyFactory(
            DecimalFormatFragment format, DigestInputStream in, Thread thread) {
        return null;
    }

    protected Security getSecurity(Class cls, InstantiationException e, AlgorithmParameterGenerator gen) {
        return null;
    }

    protected Clock getClock(AlgorithmConstraints constraints, Provider provider) {
        return null;
    }


    public InvalidMarkException invalidMark;


    /**
     * Volatile, so writes are seen by other threads.
     */
    volatile KeyStoreSpi keyStoreSpi;


}
