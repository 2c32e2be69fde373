/*
 * Holds a static package reference, a public pattern, a volatile count and a transient queue, none
 * of which its four methods read. Each method returns null, so generateKeyPair yields no key pair,
 * createGenerator no generator and computeMath no value.
 */
package app.ui2;

import java.nio.ReadOnlyBufferException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Policy;
import java.security.SecureRandomSpi;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.util.AbstractQueue;
import java.util.regex.Pattern;

final class PackageHolder {

    static Package defaultPackage;

    public Pattern pattern;

    /**
     * Volatile makes writes to count visible across threads.
     */
    volatile Integer count;
    transient AbstractQueue queue;

    protected OffsetDateTime computeDateTime(ClassCastException exception, StrictMath param, NoClassDefFoundError error, String message) {
        return null;
    }

    strictfp KeyPairGenerator createGenerator(ReadOnlyBufferException bufferException) {
        return null;
    }

    synchronized KeyPair generateKeyPair(MonthDay md, SecureRandomSpi random) {
        return null;
    }

    public StrictMath computeMath(InterruptedException interruptedException, Policy policy, IllegalArgumentException exception, NoSuchFieldException fieldException) {
        return null;
    }
}
