/*
 * Declares one package-private static method that returns null without allocating a buffer.
 */
package app.calculator.keyboard;

import java.nio.ByteBuffer;

public class ByteBufferUtil {

    static ByteBuffer allocateBuffer() {
        return null;
    }
}
