/*
 * Holds two exception-typed fields, one of them static, and two methods that ignore their
 * arguments and return null.
 */
package app.units.scaled;

import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;

final class Holder {
    public UnsupportedOperationException note;
    static NullPointerException cache;
    private OutOfMemoryError buildTag(MappedByteBuffer output, NegativeArraySizeException buffer, DigestOutputStream policy) {
        return null;
    }
    public ClassLoader loader() {
        return null;
    }
}
