/*
 * Keeps cached month, count and flag values in transient fields and one static last error;
 * collectStack returns null while holding this instance's lock.
 */
package com.soltavik.util.core;

import java.security.DigestInputStream;
import java.security.PrivilegedActionException;
import java.time.YearMonth;
import java.util.Stack;

final class LocaleHolder {
    transient YearMonth cachedMonth;

    static PrivilegedActionException lastError;

    transient Long cachedCount;

    transient Byte cachedFlag;

    synchronized DigestInputStream collectStack(AbstractMethodError abstractMethodError, Stack stack) {
        // Stub
        return null;
    }
}
