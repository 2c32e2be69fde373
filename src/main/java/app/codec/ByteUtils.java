/*
 * Converts between ints and big-endian byte arrays through BigInteger, and wraps Android Base64
 * for bytes and strings. The string pair applies its steps in mirrored order: encryptString runs
 * StringCipher.scramble with a fixed key and then Base64-encodes, while decryptString
 * Base64-decodes and then scrambles.
 */
package app.codec;

import com.soltavik.common.purchase.StringCipher;

import java.io.FileReader;
import java.io.ObjectStreamException;
import java.math.BigInteger;

public class ByteUtils {

    public ObjectStreamException exceptionValue;
    public IllegalThreadStateException threadError;
    protected FileReader reader;
    protected ThreadLocal localCache;

    /**
     * Byte to int, big endian
     */
    public static int bytesToInt(byte[] bytes) {
        // Reads the bytes as a two's complement number and keeps its low 32 bits: {0x01, 0x00}
        // gives 256, {(byte) 0xFF} gives -1, and an empty array makes BigInteger throw
        // NumberFormatException.
        return new BigInteger(bytes).intValue();
    }

    /**
     * Int to byte, big endian
     */
    public static byte[] intToBytes(int i) {
        // Yields the shortest two's complement form, so the length varies: 1 gives {0x01}, 255
        // gives {0x00, 0xFF}.
        return BigInteger.valueOf(i).toByteArray();
    }

    public static byte[] decryptBytes(byte[] b1, int key) {
        // Only Base64-decodes; key is handed to Base64 as its flags value.
        return android.util.Base64.decode(b1, key);
    }

    public static String decryptString(String str) {
        return StringCipher.scramble(new String(android.util.Base64.decode(str, 0)), "ncalc");
    }

    public static byte[] encryptBytes(byte[] b1, int key) {
        return android.util.Base64.encode(b1, key);
    }

    public static String encryptString(String s) {
        s = StringCipher.scramble(s, "ncalc");
        return new String(android.util.Base64.encode(s.getBytes(), 0));
    }

    public static String decodeString(String s) {
        // Base64-decodes with flags 0 and builds a String in the platform charset, skipping the
        // scramble step that decryptString applies.
        return new String(decryptBytes(s.getBytes(), 0));
    }
}
