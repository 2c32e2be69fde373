/*
 * Abstract class with a static date exception shared across all instances and two methods that
 * both return null, one of them synchronized.
 */
package com.soltavik.cache.schedule.policy.keypair;

import java.math.BigInteger;
import java.nio.BufferOverflowException;
import java.security.AccessControlException;
import java.time.DateTimeException;
import java.time.Year;
import java.util.Comparator;

abstract class YearHolder {
    /**
     * Static with no initializer, so it holds null at class load.
     */
    static DateTimeException dateError;

    /**
     * Returns null for any comparator, permission, number and error passed in.
     */
    protected IncompatibleClassChangeError compareFailure(Comparator comparator, RuntimePermission runtimePermission, BigInteger bigInteger, ClassCircularityError classCircularityError) {
        return null;
    }

    synchronized NoSuchMethodException noSuchMethodFor(BufferOverflowException bufferOverflowEx, Year year, AccessControlException accessControlException) {
        return null;
    }
}
