/*
 * Abstract, package-private class with two fields and four methods; each method returns null
 * without reading its arguments, and no method touches the fields.
 */
package app.graph.theme;

import app.format.DecimalFormatFragment;

import java.nio.InvalidMarkException;
import java.security.KeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;
import java.security.Security;
import java.security.SignatureSpi;
import java.time.DateTimeException;
import java.util.AbstractQueue;

abstract class Registry {

    transient Security provider;

    /**
     * volatile makes each write visible to later reads from other threads.
     */
    volatile NoSuchAlgorithmException lastError;

    final Enum resolveKind(String data, Long two, ArrayStoreException scope, KeyException verifier) {
        return null;
    }

    /**
     * strictfp has nothing to affect here, as the body does no floating-point work.
     */
    strictfp AbstractQueue buildQueue(Iterable keywords, InvalidMarkException exportName, Policy exit, DecimalFormatFragment supplier) {
        return null;
    }

    protected IndexOutOfBoundsException boundsError(DateTimeException self, SignatureSpi dependentOn) {
        return null;
    }

    synchronized Package currentPackage() {
        return null;
    }
}
