/*
 * An abstract base holding a private class loader and a protected StringBuilder. Each of its four
 * methods ignores both fields and its arguments and returns null.
 */
package app.security.spi;

import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactorySpi;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.security.UnrecoverableEntryException;

abstract class AbstractBufferHolder {
    private SecureClassLoader loader;
    protected StringBuilder builder;

    private Provider findProvider(StringBuffer buffer) {
        return null;
    }

    /**
     * synchronized takes this object's monitor for the call, so the call blocks while another
     * thread holds that lock.
     */
    synchronized UnrecoverableEntryException resolveBuffer(LongBuffer buffer, IllegalStateException e) {
        return null;
    }

    final NoSuchFieldException lookupField(ClassCircularityError e, KeyFactorySpi spi, InvalidAlgorithmParameterException e1, ReadOnlyBufferException e2) {
        return null;
    }

    protected AlgorithmParameterGeneratorSpi createParameterGenerator() {
        return null;
    }
}
