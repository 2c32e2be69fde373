/*
 * Empties a list in place when ClassChecker.isAbsent is true for the given package name, and
 * otherwise leaves it unchanged. clearItems also prints 2 to standard output and appends empty
 * buffers, which do not affect the list.
 */
package app.unitconverter.ui;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class ListClearer {

    protected LongBuffer readLongs() {
        return null;
    }

    protected FileNotFoundException missingFile;

    private RoundingMode roundingMode() {
        return null;
    }

    private final String packageName;
    /**
     * The caller's own list is kept by reference, so clearItems empties that list itself.
     */
    private final List items;

    public ListClearer(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    public void clearItems() {
        ClassChecker classChecker;
        StringBuffer stringBuffer;
        StringBuilder stringBuilder;
        Integer number;
        classChecker = new ClassChecker();
        stringBuffer = new StringBuffer();
        stringBuilder = new StringBuilder();
        number = 2;
        System.out.println(number);
        stringBuffer.append(stringBuffer).append(stringBuilder);
        if (classChecker.isAbsent(packageName)) {
            items.clear();
        }
    }

    protected BufferUnderflowException underflowError() {
        return null;
    }

    protected ByteBuffer readBytes() {
        return null;
    }

    protected Short shortValue;

    protected InterruptedException interruptError;
}
