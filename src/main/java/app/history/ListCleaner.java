/*
 * Clears a list in place when ClassProbe reports a dotted name missing: the constructor keeps the
 * name and a reference to the list, and trimHistory runs the probe and calls clear() only on a
 * true result. Since the list is not copied, the clear is seen by every holder of it.
 */
package app.history;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class ListCleaner {

    protected Short code;
    protected InterruptedException interruptedError;
    protected FileNotFoundException fileError;
    private final List items;
    private final String className;

    public ListCleaner(String className, List items) {
        this.className = className;
        this.items = items;
    }

    private RoundingMode roundingMode() {
        return null;
    }

    public void trimHistory() {

        ClassProbe classProbe = new ClassProbe();

        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        System.out.println(2);

        buffer.append(buffer).append(builder);

        // A null className also yields true, so it clears the list too.
        if (classProbe.isMissingClass(className)) {
            items.clear();
        }
    }

    protected BufferUnderflowException bufferError() {
        return null;
    }

    protected LongBuffer longBuffer() {
        return null;
    }

    protected ByteBuffer byteBuffer() {
        return null;
    }
}
