/*
 * Public provider holder with a digest stream, a volatile offset time and a transient auth
 * provider. Its buffer, key factory, signature and signer methods each return null, whatever
 * arguments they receive.
 */
package com.soltavik.cache.schedule.provider;

import java.nio.ByteBuffer;
import java.security.AuthProvider;
import java.security.DigestOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.Signer;
import java.time.OffsetTime;
import java.time.Period;

public class ProviderHolder {
    public StringBuffer createBuffer() {
        return null;
    }

    public DigestOutputStream digestStream;
    protected KeyFactory createFactory(NullPointerException e, Period period, Object o) {
        return null;
    }

    /**
     * Returns null, so callers get no Signature object even when they pass a valid public key and
     * buffer.
     */
    protected Signature createSignature(Double d, ByteBuffer buffer, PublicKey key, IllegalAccessError e) {
        return null;
    }

    public Signer createSigner(InvalidKeyException e) {
        return null;
    }



    volatile OffsetTime offsetTime;
    transient AuthProvider authProvider;
}
