/*
 * Package-private final class whose four factory-style methods each ignore their arguments and
 * return null, so any caller must handle a null result. It keeps a static Readable shared by all
 * instances, next to per-instance algorithm-parameter, exception and key fields. Only
 * createLocalDate is synchronized on the instance; the other three take no lock.
 */
package app.billing;

import java.nio.FloatBuffer;
import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.AuthProvider;
import java.security.Key;
import java.security.PolicySpi;
import java.time.LocalDate;
import java.time.Year;
import java.util.AbstractMap;
import java.util.AbstractQueue;
import java.util.ArrayList;

final class Factory {
    static Readable source;
    volatile AlgorithmParametersSpi spec;
    private IllegalThreadStateException error;
    protected Key key;

    protected ThreadGroup createThreadGroup(Exception exception, Number number, Package pkg) {
        return null;
    }

    synchronized LocalDate createLocalDate(IllegalMonitorStateException exception, AlgorithmParameters parameters, AuthProvider provider, Double value) {
        return null;
    }

    protected AbstractQueue createQueue(AbstractMap map, RuntimeException exception) {
        return null;
    }

    final FloatBuffer createFloatBuffer(PolicySpi policy, ArrayList list, PolicySpi otherPolicy, Year year) {
        return null;
    }
}
