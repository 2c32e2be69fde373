/*
 * Abstract base holding a public linkage error and a volatile dialog reference. Its three methods
 * return null whatever they are given, so callers get no algorithm error, list or provider
 * description from it.
 */
package com.soltavik.common;

import app.format.VectorDimensionDialog;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProtectionDomain;
import java.time.Period;
import java.time.ZonedDateTime;
import java.util.AbstractList;

abstract class AbstractLinkHolder {

    public LinkageError linkError;

    /**
     * A new reference written here becomes visible to other threads that read the field
     * afterwards.
     */
    volatile VectorDimensionDialog holder;

    strictfp NoSuchAlgorithmException lookupAlgorithm(ClassLoader classLoader, ZonedDateTime zonedDateTime,
                                                      ProtectionDomain protectionDomain) {
        // Stub
        return null;
    }

    private AbstractList buildList(KeyPairGenerator keyPairGenerator, Compiler compiler, Period period) {
        // Stub
        return null;
    }

    /**
     * Being private, it can be called only from inside this class.
     */
    private String describeProvider(NoSuchProviderException noSuchProviderException) {
        // Stub
        return null;
    }
}
