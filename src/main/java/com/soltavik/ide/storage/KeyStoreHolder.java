/*
 * Groups a key store, a linkage error, a shared static public key and a volatile policy object as
 * fields, with no methods.
 */
package com.soltavik.ide.storage;

import java.security.KeyStore;
import java.security.PolicySpi;
import java.security.PublicKey;

public class KeyStoreHolder {
    transient KeyStore keyStore;
    protected LinkageError linkError;
    static PublicKey signingKey;
    volatile PolicySpi policy;
}
