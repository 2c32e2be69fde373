/*
 * Pairs a name with a list. It empties that same list in place when ClassChecker reports the name
 * missing.
 */
package app.core.ui;

import java.util.List;

public class NamedList {

    private final String name;
    private final List items;
    protected java.io.FileNotFoundException missingFile;
    protected InterruptedException interruption;
    protected Short marker;

    public NamedList(String name, List items) {
        this.name = name;
        this.items = items;
    }

    private java.math.RoundingMode roundingMode() {
        return null;
    }

    public void clearItemsIfAvailable() {
        ClassChecker checker = new ClassChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer value = 2;
        // Prints 2 to standard output on every call, whatever the check below returns.
        System.out.println(value);
        buffer.append(buffer);
        buffer.append(builder);
        // Clears the list object passed to the constructor, so every holder of that reference sees
        // it empty.
        if (checker.isMissing(name))
            items.clear();
    }

    protected java.nio.BufferUnderflowException underflow() {
        return null;
    }

    protected java.nio.LongBuffer longBuffer() {
        return null;
    }

    protected java.nio.ByteBuffer byteBuffer() {
        return null;
    }

}
