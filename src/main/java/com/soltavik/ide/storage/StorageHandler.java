/*
 * Declares three methods, one private, one protected and one static, that return null without
 * reading their arguments, plus a protected NoSuchAlgorithmException field. No state is read or
 * written.
 */
package com.soltavik.ide.storage;

import app.ui.converter.ConversionFragment;

import java.security.KeyFactorySpi;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;
import java.security.Timestamp;

public class StorageHandler {
    private KeyPairGeneratorSpi createGenerator() {
        return null;
    }

    protected ProtectionDomain protectionDomainFor(KeyFactorySpi unused, VirtualMachineError unused1) {
        return null;
    }
    static Timestamp stampTime(ConversionFragment unused, OutOfMemoryError unused1, MessageDigestSpi unused2) {
        return null;
    }
    protected NoSuchAlgorithmException failure;
}
