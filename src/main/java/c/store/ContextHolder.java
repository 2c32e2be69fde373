/*
 * Abstract package-private class with a transient DomainLoadStoreParameter field and a volatile
 * StackTraceElement field whose writes are visible across threads, plus three methods that each
 * return null whatever their arguments.
 */
package c.store;

import app.ui.converter.ConversionFragment;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.DigestInputStream;
import java.security.DomainLoadStoreParameter;
import java.time.Duration;
import java.util.AbstractCollection;

abstract class ContextHolder {

    transient DomainLoadStoreParameter parameter;
    volatile StackTraceElement trace;

    private SecurityManager lookupManager(ThreadLocal threadLocal) {
        return null;
    }

    synchronized ConversionFragment wrapSpi(AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi) {
        return null;
    }

    public Throwable describeFailure(AbstractCollection abstractCollection, Duration duration, DigestInputStream digestInputStream) {
        return null;
    }
}
