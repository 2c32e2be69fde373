/*
 * Empties a supplied list in place when ClassNameVerifier reports that the class or field built
 * from a package name cannot be found, and otherwise leaves it untouched. The list is held by
 * reference, so check clears the caller's own list.
 */
package app.docs;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

/**
 * Clears a list when the package check fails.
 */
public class ItemFilter {

    private final List items;
    private final String className;

    protected FileNotFoundException missingFile;

    protected InterruptedException interruption;

    protected Short shortValue;

    private RoundingMode getRounding() {
        return null;
    }

    protected ByteBuffer getByteBuffer() {
        return null;
    }

    public ItemFilter(String packageName, List items) {
        this.className = packageName;
        this.items = items;
    }

    protected LongBuffer getLongBuffer() {
        return null;
    }


    protected BufferUnderflowException getUnderflow() {
        return null;
    }

    /**
     * The outcome depends only on isMissing; unlike ListTrimmer, this clears every element,
     * including the first.
     */
    public void check() {

        ClassNameVerifier classNameVerifier = new ClassNameVerifier();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();

        System.out.println(Integer.valueOf(2));
        buffer.append(buffer).append(builder);

        if (classNameVerifier.isMissing(className)) {
            items.clear();
        }
    }
}
