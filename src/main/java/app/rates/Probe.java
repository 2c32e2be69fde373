/*
 * Declares a final package-private class whose two methods take security-typed and exception-typed
 * arguments, ignore them and return null; lookup also synchronizes on the instance.
 */
package app.rates;

import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParametersSpi;
import java.security.UnrecoverableEntryException;

final class Probe {
    final IndexOutOfBoundsException check(AlgorithmParametersSpi params, InterruptedException interrupted, NegativeArraySizeException overflow) {
        return null;
    }
    synchronized AlgorithmParameterGeneratorSpi lookup(AccessController entry, UnrecoverableEntryException uncException) {
        return null;
    }
    
    
}
