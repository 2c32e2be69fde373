/*
 * Abstract base for digest-related helpers. It has two static exception factories, a final factory
 * that subclasses cannot override, and an overridable builder factory, all returning null. The
 * assertion error field is transient, which excludes it from default serialization.
 */
package com.soltavik.cache.schedule.message;

import app.format.DecimalFormatFragment;

import java.nio.InvalidMarkException;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.Signer;
import java.security.UnrecoverableEntryException;

abstract class DigestBase {
    transient AssertionError assertionError;

    static UnsupportedOperationException createUnsupported(Runtime runtime, MessageDigestSpi spi) {
        return null;
    }

    static UnrecoverableEntryException createUnrecoverableEntry(Long l, Signer signer, IllegalThreadStateException e) {
        return null;
    }


    final DecimalFormatFragment createBase() {
        return null;
    }

    protected StringBuilder createBuilder(MessageDigest digest) {
        return null;
    }

    protected InvalidMarkException invalidMark;

}
