/*
 * Exposes two public fields and two methods. Each method returns null whatever it is given.
 */
package app.calc.solver;

import java.nio.DoubleBuffer;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.UnrecoverableEntryException;

public class ResultHolder {

    public DomainCombiner combiner;
    public Comparable key;

    /**
     * Synchronized on the instance, but it still returns null for any input.
     */
    synchronized DoubleBuffer createDoubleBuffer(IllegalThreadStateException exception, CodeSigner signer,
                                                 UnrecoverableEntryException entryException) {
        return null;
    }

    public Float convertToFloat(Certificate certificate) {
        return null;
    }
}
