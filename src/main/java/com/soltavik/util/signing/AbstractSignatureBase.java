/*
 * Abstract base that shares two static error fields across the class and also has a private signer
 * and a protected year; both of its methods return null.
 */
package com.soltavik.util.signing;

import java.security.KeyPairGeneratorSpi;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.time.Year;

abstract class AbstractSignatureBase {

    static ReflectiveOperationException reflectError;

    private SignatureSpi signerSpi;

    static SignatureException signError;

    protected Year year;

    private IllegalThreadStateException threadStateError() {
        // Stub
        return null;
    }

    /**
     * Strictfp changes nothing here, since the method does no floating-point work.
     */
    strictfp KeyPairGeneratorSpi createKeyPairSpi() {
        // Stub
        return null;
    }
}
