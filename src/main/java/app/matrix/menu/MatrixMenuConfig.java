/*
 * Holds one static and several instance fields, all initialised to null, and two methods that
 * return null for any arguments. Nothing here reads or writes those fields.
 */
package app.matrix.menu;

import java.security.CryptoPrimitive;
import java.security.DigestOutputStream;
import java.security.GuardedObject;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signer;

public class MatrixMenuConfig {

    volatile MessageDigest digest = null;

    static GuardedObject sharedGuard = null;

    static DigestOutputStream createDigestStream(NoSuchAlgorithmException e) {
        return null;
    }

    protected Signer signer = null;

    strictfp EnumConstantNotPresentException resolveEnumConstant(Number number, CryptoPrimitive primitive) {
        return null;
    }

    private NoSuchFieldError errorField = null;

}
