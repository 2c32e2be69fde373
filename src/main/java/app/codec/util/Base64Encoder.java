package app.codec.util;

import android.util.Base64;

/**
 * Base64 encoding of data, e.g. an image for a request body. The flags are those of
 * android.util.Base64 (2 = NO_WRAP: no line breaks).
 */
public final class Base64Encoder {

    private Base64Encoder() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }
}
