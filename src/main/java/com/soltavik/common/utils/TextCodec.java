package com.soltavik.common.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes values before they are stored and decodes them when read: the UTF-8 bytes, mixed with
 * the bytes of key (none for an empty key), written as Base64. decode(encode(s, k), k) gives s.
 */
public class TextCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static String encode(String text, String key) {
        if (text == null) {
            return null;
        }
        byte[] bytes = mix(text.getBytes(UTF_8), key);
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /** Gives the stored text back; a value that is not in the encoded form decodes to "". */
    public static String decode(String encoded, String key) {
        if (encoded == null) {
            return null;
        }
        try {
            byte[] bytes = mix(Base64.decode(encoded, Base64.NO_WRAP), key);
            return new String(bytes, UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static byte[] mix(byte[] bytes, String key) {
        if (key == null || key.isEmpty()) {
            return bytes;
        }
        byte[] k = key.getBytes(UTF_8);
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) (bytes[i] ^ k[i % k.length]);
        }
        return out;
    }
}
