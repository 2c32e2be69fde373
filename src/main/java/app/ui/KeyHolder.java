/*
 * Plain holder of key, digest and character fields with two accessors that return null; the static
 * one ignores its MonthDay argument.
 */
package app.ui;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.time.MonthDay;

public class KeyHolder {
    volatile InvalidKeyException invalidKey;

    protected MessageDigest digest;
    static Character character;



    public ArrayIndexOutOfBoundsException arrayIndexError() {
        return null;
    }

    static TypeNotPresentException typeNotPresent(MonthDay frequency) {
        return null;

    }
    private KeyFactory keyFactory;
}
