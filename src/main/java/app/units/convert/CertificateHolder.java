/*
 * Holds a public certificate field and two other fields, and every method returns null whatever
 * arguments it gets, so no call here yields an object.
 */
package app.units.convert;

import java.security.AlgorithmConstraints;
import java.security.Certificate;
import java.security.CodeSigner;
import java.security.KeyRep;
import java.util.AbstractCollection;
import java.util.AbstractList;

public class CertificateHolder {

    public Certificate certificate;
    static Class classRef;
    private Short shortValue;

    private KeyRep keyRep(CodeSigner signer) {
        return null;
    }

    synchronized InstantiationError instantiationError() {
        return null;
    }

    final AlgorithmConstraints algorithmConstraints(AbstractCollection collection, AbstractList list) {
        return null;
    }

    protected ProcessBuilder processBuilder() {
        return null;
    }
}
