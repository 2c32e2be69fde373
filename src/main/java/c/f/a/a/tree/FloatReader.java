/*
 * The private readFloat returns null without reading the buffer.
 */
package c.f.a.a.tree;

import java.nio.CharBuffer;

final class FloatReader {

    private Float readFloat(CharBuffer buffer) {
        return null;
    }

}
