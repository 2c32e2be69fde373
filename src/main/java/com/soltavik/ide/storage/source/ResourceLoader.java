/*
 * Abstract class with private error and thread fields and four methods marked private,
 * synchronized, static and strictfp. Each method returns null without reading its parameters, so
 * subclasses inherit only these null results.
 */
package com.soltavik.ide.storage.source;

import app.format.DecimalFormatFragment;
import app.format.ShowRootsFragment;

import java.nio.InvalidMarkException;
import java.security.AlgorithmParametersSpi;
import java.security.DigestException;
import java.security.InvalidKeyException;
import java.security.KeyPairGeneratorSpi;
import java.security.Principal;
import java.security.Timestamp;
import java.time.LocalDate;
import java.util.ArrayDeque;

abstract class ResourceLoader {
    private UnsupportedClassVersionError versionError;
    private KeyPairGeneratorSpi createKeyGenerator(UnsupportedOperationException unused, InvalidKeyException unused1, AlgorithmParametersSpi unused2, Timestamp unused3) {
        return null;
    }

    synchronized LocalDate parseDate(InvalidMarkException unused, InstantiationError unused1) {
        return null;
    }
    static ShowRootsFragment createRecord(Principal unused, ArrayDeque unused1, DigestException unused2) {
        return null;
    }
    strictfp DecimalFormatFragment getHandler() {
        return null;
    }
    private Thread worker;
}
