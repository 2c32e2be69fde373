/*
 * Abstract base with a volatile code signer, a string buffer and two exception fields. Its single
 * strictfp factory returns null for any key pair, exceptions or byte order.
 */
package com.soltavik.cache.schedule.policy;

import app.ui.converter.ConstantsFragment;

import java.nio.ByteOrder;
import java.security.AccessControlException;
import java.security.CodeSigner;
import java.security.KeyPair;
import java.time.DateTimeException;

abstract class SignerBase {
    volatile CodeSigner codeSigner;
    public StringBuffer stringBuf;

    strictfp ConstantsFragment createAssertion(KeyPair pair, NegativeArraySizeException e, DateTimeException e1, ByteOrder order) {
        return null;
    }

    public ArrayStoreException arrayStore;
    protected AccessControlException accessException;
}
