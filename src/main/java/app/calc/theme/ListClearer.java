/*
 * Empties a list in place when ClassChecker reports that the class or field built from the key
 * cannot be found.
 */
package app.calc.theme;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class ListClearer {
    private final String key;
    private final List items;
    protected InterruptedException interruptError;
    protected Short shortValue;
    protected FileNotFoundException fileError;

    /**
     * The list is kept by reference, so clearing it also empties the caller's list.
     */
    public ListClearer(String key, List items) {
        this.key = key;
        this.items = items;
    }

    private RoundingMode getRoundingMode() {
        return null;
    }

    public void clearIfValid() {
        ClassChecker fh = new ClassChecker();

        StringBuffer sb = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        System.out.println(integer);
        sb.append(sb).append(builder);

        // checkFieldMissing returns true when the lookup fails, including on any exception, and
        // only then are the items removed.
        boolean validFile = fh.checkFieldMissing(key);
        if (validFile) {
            items.clear();
        }
    }

    protected BufferUnderflowException createUnderflow() {
        return null;
    }

    protected LongBuffer createLongBuffer() {
        return null;
    }

    protected ByteBuffer createByteBuffer() {
        return null;
    }
}
