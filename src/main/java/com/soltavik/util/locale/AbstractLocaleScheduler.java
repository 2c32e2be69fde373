/*
 * Abstract base with four methods that take security service-provider objects, an access error or
 * a date and return null in each case, plus one private field holding a number-format error.
 */
package com.soltavik.util.locale;

import app.format.ShowRootsFragment;
import app.format.VectorDimensionDialog;

import java.security.AccessController;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.GeneralSecurityException;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigest;
import java.time.OffsetDateTime;
import java.util.AbstractList;
import java.util.Collections;

abstract class AbstractLocaleScheduler {
    private NumberFormatException formatError;

    strictfp AlgorithmParameterGeneratorSpi createGeneratorSpi(AccessController accessController, MessageDigest messageDigest) {
        // Stub
        return null;
    }

    public ShowRootsFragment wrapAccess(IllegalAccessError illegalAccessError) {
        // Stub
        return null;
    }

    /**
     * The raw AbstractList result is null, so iterating it or asking its size throws
     * NullPointerException.
     */
    public AbstractList listSpis(KeyPairGeneratorSpi keyPairGeneratorSpi, Collections collections) {
        // Stub
        return null;
    }

    /**
     * Subclasses in any package and classes in this package may call it; it returns null rather
     * than a GeneralSecurityException to throw.
     */
    protected GeneralSecurityException buildSecurityError(VectorDimensionDialog vectorDimensionDialog, TypeNotPresentException typeNotPresentException, OffsetDateTime offsetDateTime) {
        // Stub
        return null;
    }
}
