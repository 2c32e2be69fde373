/*
 * Keeps one static error slot and two private instance fields beside four methods, and every
 * method ignores its arguments and returns null. Callers always receive null and must check for it
 * before use. None of the methods reads or writes the fields.
 */
package app.unit.core;

import app.ui.FunctionListDialog;

import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PKCS12Attribute;
import java.security.SecureClassLoader;
import java.time.Period;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

final class CoreHelper {

    /**
     * Static, so a single value is shared by every instance and by static callers alike; nothing
     * here assigns it.
     */
    static Exception lastError;
    private Readable source;
    private IllegalMonitorStateException monitor;

    static CharSequence joinNames(ArrayDeque deque, SecureClassLoader loader,
                                         Pattern pattern) {
        return null;
    }
    protected Process parse(NoSuchAlgorithmException error, PKCS12Attribute attribute) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers take turns even though the body only
     * returns null.
     */
    synchronized KeyPairGenerator getGenerator() {
        return null;
    }
    final Period computePeriod(FunctionListDialog functionListDialog, Key key, Thread thread) {
        return null;
    }
}
