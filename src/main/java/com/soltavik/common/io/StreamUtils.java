package com.soltavik.common.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Reads and writes whole streams and files as UTF-8 text.
 */
public class StreamUtils {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static byte[] readBytes(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            inputStream.close();
        }
    }

    /** Reads the stream to its end as text and closes it. */
    public static String readString(InputStream inputStream) throws IOException {
        return new String(readBytes(inputStream), UTF_8);
    }

    /** Writes text to file, creating its folders. */
    public static void writeString(File file, String content) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(UTF_8));
        } finally {
            out.close();
        }
    }
}
