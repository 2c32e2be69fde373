/*
 * Helper with a volatile signature error, a protected load parameter, and a transient score and
 * protection domain. Its four methods take key-store, random-number, date and provider inputs and
 * each return null, so no security manager, random SPI, year or flag is produced.
 */
package com.soltavik.util.store;

import app.ui.FunctionListDialog;

import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.security.PKCS12Attribute;
import java.security.ProtectionDomain;
import java.security.SecureRandomSpi;
import java.security.SignatureException;
import java.time.LocalDate;
import java.time.Year;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;

final class KeyStoreHelper {

    volatile SignatureException signatureError;

    protected DomainLoadStoreParameter loadParam;

    transient Double score;

    transient ProtectionDomain domain;

    /**
     * Only this class can call it. The boxed Long size is not read, so a null size has no effect.
     */
    private SecurityManager buildManager(KeyStoreSpi keyStoreSpi, ArrayDeque arrayDeque, LocalDate localDate, Long size) {
        // Stub
        return null;
    }

    /**
     * Callable without an instance; the class loader is not used to load anything.
     */
    static SecureRandomSpi createRandomSpi(ClassLoader classLoader) {
        // Stub
        return null;
    }

    final Year computeYear(Runtime runtime, PKCS12Attribute pKCS12Attribute, ZonedDateTime zonedDateTime,
                           FunctionListDialog functionListDialog) {
        // Stub
        return null;
    }

    /**
     * Protected in a final class, so only this package can call it; unboxing the null Byte result
     * throws NullPointerException.
     */
    protected Byte resolveFlag(NoSuchProviderException noSuchProviderException, GuardedObject guardedObject, ZoneOffset zoneOffset) {
        // Stub
        return null;
    }
}
