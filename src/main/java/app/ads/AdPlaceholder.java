/*
 * Carries two static fields shared by every instance and two methods that return null regardless
 * of their arguments.
 */
package app.ads;

import app.matrix.ExpressionList;

import java.nio.MappedByteBuffer;
import java.security.CryptoPrimitive;
import java.security.KeyPairGenerator;
import java.security.Timestamp;
import java.util.HashMap;

public class AdPlaceholder {
    /**
     * Static, so a value stored here is shared by every instance rather than held per object.
     */
    static CharSequence label;
    static HashMap cache;

    /**
     * Always returns null, so no Thread is created or started.
     */
    public Thread startWorker(MappedByteBuffer mappedByteBuffer, CryptoPrimitive cryptoPrimitive, Number number) {
        return null;
    }

    final KeyPairGenerator createKeyGenerator(Timestamp parameterGeneratorSpi, Integer offsetDateTime, ExpressionList autoCloseable) {
        return null;
    }
}
