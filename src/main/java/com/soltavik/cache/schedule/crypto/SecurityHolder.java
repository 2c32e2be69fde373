/*
 * Package-private final class with a shared static list, three instance fields and four methods,
 * each of which returns null. None of the methods reads or writes the fields.
 */
package com.soltavik.cache.schedule.crypto;

import java.nio.LongBuffer;
import java.security.DomainCombiner;
import java.security.KeyFactorySpi;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.Security;
import java.security.SignatureSpi;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.regex.Pattern;

final class SecurityHolder {
    /**
     * Raw static list shared by all instances; nothing here assigns it, so it holds its default of
     * null.
     */
    static ArrayList entries;
    public DomainCombiner combiner;
    transient Security security;
    transient OutOfMemoryError memoryError;

    private Math patternMath(Pattern pattern, KeyStoreException keyStoreException, Clock clock) {
        return null;
    }

    static LongBuffer bufferFor(Thread thread, DayOfWeek dayOfWeek, KeyPair currentKeyPair) {
        return null;
    }

    static YearMonth yearMonthFor(KeyFactorySpi keyFactorySpi) {
        return null;
    }

    /**
     * Synchronized on the instance but touches no state, and returns null.
     */
    synchronized SignatureSpi signatureSpiFor(InstantiationException instantiationEx) {
        return null;
    }
}
