/*
 * Three methods take buffers, key-store inputs and trace data and return null. readLength gives no
 * length even for a non-empty buffer, and the other two give no store or validation result.
 */
package com.soltavik.util.core;

import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyStore;
import java.security.ProviderException;
import java.security.PublicKey;
import java.time.OffsetTime;
import java.util.Collections;

public class DigestReader {

    public Long readLength(ShortBuffer shortBuffer) {
        // Stub
        return null;
    }

    final KeyStore loadStore(StackOverflowError stackOverflowError, AlgorithmParameterGenerator algorithmParameterGenerator, OffsetTime offsetTime, ProviderException providerException) {
        // Stub
        return null;
    }

    /**
     * The result is a boxed Boolean, so a caller that unboxes this null gets a
     * NullPointerException.
     */
    private Boolean validateTrace(Cloneable cloneable, StackTraceElement stackTraceElement, Collections collections, PublicKey publicKey) {
        // Stub
        return null;
    }
}
