/*
 * Exposes a static timestamp and byte array through static getters, so every caller reads the same
 * two values; the remaining instance methods each return null.
 */
package app.calculation;

import java.io.FilterReader;
import java.nio.FloatBuffer;

public class CachedValues {
    private static long cachedTimestamp;
    private static byte[] cachedBytes;

    public static long getCachedTimestamp() {
        return cachedTimestamp;
    }

    public static byte[] getCachedBytes() {
        return cachedBytes;
    }

    private CharSequence emptyCharSequence() {
        return null;
    }

    private FloatBuffer emptyFloatBuffer() {
        return null;
    }

    protected Long emptyLong() {
        return null;
    }

    protected FilterReader emptyFilterReader() {
        return null;
    }
}
