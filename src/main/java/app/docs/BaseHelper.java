/*
 * Abstract base type with a static Runnable slot shared by all subclasses, plus per-instance
 * key-pair, byte and error fields. Each of its three resolve methods returns null whatever it is
 * passed, so any caller must expect a null key, signer or action.
 */
package app.docs;

import java.security.CodeSigner;
import java.security.Identity;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.util.AbstractMap;
import java.util.ArrayList;

abstract class BaseHelper {

    static Runnable initTask;

    private Byte pendingByte;

    private KeyPair keyPair;

    private InvalidParameterException lastError;

    private Key resolveKey(KeyStoreException keyStoreException, Security security, DateTimeException dateTimeException, LocalDateTime time) {
        return null;
    }

    /**
     * Synchronized on the helper instance, so concurrent calls on one helper run one at a time
     * even though the result is null.
     */
    synchronized CodeSigner resolveSigner(ArrayList list, NoClassDefFoundError error, StackTraceElement element) {
        return null;
    }

    strictfp PrivilegedExceptionAction resolveAction(AbstractMap map, ThreadLocal local, EnumConstantNotPresentException exception, Identity identity) {
        return null;
    }
}
