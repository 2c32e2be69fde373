/*
 * Holds a key pair generator reference and two error fields; its two methods, one synchronized and
 * one private, each return null without reading any of them.
 */
package app.codec;

import java.security.KeyPairGenerator;
import java.security.KeyRep;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedExceptionAction;
import java.time.OffsetTime;

public class KeyHolder {

    public IllegalAccessException accessError;
    protected KeyPairGenerator keyPairGenerator;
    protected UnsupportedOperationException unsupportedError;

    synchronized OffsetTime resolveTime(KeyRep representation, NoSuchAlgorithmException algorithmException) {
        return null;
    }

    private PrivilegedExceptionAction getAction() {
        return null;
    }
}
