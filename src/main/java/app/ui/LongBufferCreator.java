/*
 * Has one method that ignores all four of its arguments and returns null, plus a private exception
 * field.
 */
package app.ui;

import java.nio.LongBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SignatureException;

public class LongBufferCreator {
    private SignatureException signatureError;

    public LongBuffer createLongBuffer(MessageDigest messageDigest, GeneralSecurityException securityException, SecurityManager securityManager, Long limit) {
        return null;
    }
}
