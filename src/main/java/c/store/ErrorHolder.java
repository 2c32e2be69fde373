/*
 * Holds two static exception fields shared by all instances, a transient Byte field and a strictfp
 * method that returns null.
 */
package c.store;

import java.nio.BufferOverflowException;
import java.security.NoSuchAlgorithmException;

public class ErrorHolder {

    static BufferOverflowException overflowError;

    static NoSuchAlgorithmException algorithmError;

    transient Byte marker;

    strictfp IllegalMonitorStateException createError() {
        return null;
    }
}
