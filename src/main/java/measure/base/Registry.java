/*
 * Abstract, package-private base that declares a static key, a stored ClassNotFoundException and a
 * label; each of its four methods returns null and reads none of its parameters.
 */
package measure.base;

import app.format.DecimalFormatFragment;

import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGeneratorSpi;
import java.security.PrivilegedAction;
import java.time.Instant;

abstract class Registry
{

    /**
     * Static, so one value is shared by every instance and subclass rather than held per object.
     */
    static Comparable key;

    protected ClassNotFoundException missing;

    protected DecimalFormatFragment loadEntry(OutOfMemoryError outOfMemoryError, AlgorithmParametersSpi algorithmParametersSpi, InstantiationError instantiationError, ClassLoader classLoader) {

        return null;
    }

    strictfp Process schedule(BigInteger byteArrayOutputStream, IllegalThreadStateException bcryptstringgenerator, Instant stackTrace) {

        return null;
    }

    protected CharSequence label;

    protected PrivilegedAction action() {
        return null;
    }

    static KeyPairGeneratorSpi defaultGenerator() {

        return null;
    }

}
