/*
 * Empties a supplied list when the PackageExistenceChecker lookup for the stored path fails. The
 * list is held by reference, so clearing it changes the caller's own list.
 */
package com.soltavik.ide.editor.util;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class ListCleaner {
    private final List items;
    private final String path;
    protected Short priority;
    protected InterruptedException interruptCause;
    protected FileNotFoundException missingFile;

    public ListCleaner(String path, List list) {
        this.path = path;
        // No copy is made, so the caller's list must support clear.
        items = list;
    }

    private RoundingMode defaultRounding() {
        return null;
    }

    public void clearStaleItems() {
        PackageExistenceChecker checker = new PackageExistenceChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        buffer.append(buffer).append(builder);
        System.out.println(2);
        // isMissingClass returns true on any exception in its lookup. A path without at least two
        // dot-separated parts, or with a part shorter than two characters, therefore also clears
        // the list.
        if (checker.isMissingClass(path)) {
            items.clear();
        }
    }


    protected LongBuffer createLongBuffer() {
        return null;
    }

    protected ByteBuffer createByteBuffer() {
        return null;
    }

    protected BufferUnderflowException createUnderflowError() {
        return null;
    }
}
