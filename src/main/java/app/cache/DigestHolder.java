/*
 * Plain field holder with no methods: two static fields shared by all instances, a public
 * buffer-exception field and a private key-store exception field.
 */
package app.cache;

import java.nio.ReadOnlyBufferException;
import java.security.KeyStoreException;
import java.security.MessageDigest;

final class DigestHolder {
    static StackTraceElement stackElement;
    static MessageDigest digest;
    public ReadOnlyBufferException readBuffer;
    private KeyStoreException keyError;
}
