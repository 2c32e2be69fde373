/*
 * Abstract class with two static helpers, one for a timestamp and one for a period parsed from a
 * char buffer, and one private digest method; all three return null.
 */
package com.soltavik.util.signing;

import app.format.DecimalFormatFragment;

import java.nio.CharBuffer;
import java.security.MessageDigest;
import java.security.PolicySpi;
import java.time.Period;

abstract class PolicyDigester {

    /**
     * The result is a boxed Long, so unboxing it into a long throws NullPointerException.
     */
    static Long currentTimestamp() {
        // Stub
        return null;
    }

    /**
     * The buffer is not read, so its position stays where the caller left it.
     */
    static Period parsePeriod(IllegalArgumentException illegalArgumentException, CharBuffer charBuffer) {
        // Stub
        return null;
    }

    private MessageDigest digestPolicy(PolicySpi policySpi, ArrayStoreException arrayStoreException,
                                       DecimalFormatFragment decimalFormatFragment, AssertionError assertionError) {
        // Stub
        return null;
    }
}
