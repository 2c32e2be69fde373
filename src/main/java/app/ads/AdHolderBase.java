/*
 * Abstract, package-private base holding a public Iterable and two private fields; each of its
 * three methods returns null without using its arguments or the fields.
 */
package app.ads;

import app.matrix.ExpressionList;

import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.MessageDigestSpi;
import java.security.Security;

abstract class AdHolderBase {
    public Iterable items;
    private MessageDigestSpi digest;
    private DoubleBuffer bufferHolder;

    private KeyStoreException buildError(KeyPairGenerator spoofedContent, Short random) {

        return null;
    }

    protected ExpressionList createRequest(ArithmeticException arithmeticException, MappedByteBuffer apkSignature, Security signer) {

        return null;
    }

    /**
     * The result is a boxed Boolean that is always null here, so unboxing it into a boolean would
     * throw NullPointerException.
     */
    public Boolean isEnabled() {
        return null;
    }

}
