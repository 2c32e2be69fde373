/*
 * Keeps a zone offset and a volatile cached Class, and declares four methods that each return null
 * whatever arguments they get. Because cachedType is volatile, a write to it by one thread is seen
 * by later reads in other threads.
 */
package measure.units;

import app.format.ResultPopupWindow;

import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PermissionCollection;
import java.security.SecureClassLoader;
import java.time.ZoneOffset;
import java.util.HashMap;

final class Locator

{

    protected ZoneOffset offset;

    volatile Class cachedType;

    /**
     * Returns null rather than the buffer it is given, so a caller that chains on the result gets
     * a NullPointerException.
     */
    private StringBuffer buildKey(HashMap method, StringBuffer build) {

        return null;
    }

    final SecurityManager securityManager(DoubleBuffer doubleBuffer, NoSuchAlgorithmException noSuchAlgorithmException, ResultPopupWindow resultPopupWindow, GeneralSecurityException generalSecurityException) {

        return null;
    }

    protected String permissionName(SecureClassLoader number, PermissionCollection string, InvalidAlgorithmParameterException invalidAlgorithmParameterException) {

        return null;
    }

    final CharBuffer digestBuffer(MessageDigest messageDigest) {

        return null;
    }

}
