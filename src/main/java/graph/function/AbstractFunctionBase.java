/*
 * Declares an abstract base with a static year shared by every instance, two volatile fields and a
 * protected exception slot; each of its three methods returns null and reads none of its
 * arguments.
 */
package graph.function;

import app.ui.converter.ConversionFragment;

import java.security.KeyManagementException;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.PrivilegedActionException;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.time.Year;

abstract class AbstractFunctionBase {
    static Year defaultYear;

    /**
     * Volatile, so a write made on one thread is seen by later reads on other threads.
     */
    volatile Long value;
    volatile PolicySpi policy;

    protected SignatureException lastException;

    protected ConversionFragment createResult(NoClassDefFoundError error,
                                              KeyManagementException exception,
                                              PrivilegedActionException privilegedActionException) {
        return null;
    }

    strictfp Readable toReadable(Permissions permissions) {
        return null;
    }

    final SignatureSpi getSignatureSpi() {
        return null;
    }
}
