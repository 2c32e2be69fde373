/*
 * Clears a list supplied by the caller entirely when PackageChecker reports the stored package
 * name as missing, and leaves it alone otherwise.
 */
package app.calculation;

import java.io.FileNotFoundException;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.util.List;

public class PackageListCleaner {
    protected InterruptedException interruptedError;
    protected Short shortValue;
    protected FileNotFoundException fileNotFoundError;
    private final String packageName;
    /**
     * Stored as a raw List so a list of any element type can be passed in. It is the caller's own
     * list, assigned without a copy.
     */
    private final List items;
    
    public PackageListCleaner(String packageName, List items) {
        this.packageName = packageName;
        this.items = items;
    }

    private RoundingMode emptyRoundingMode() {
        return null;
    }
    
    /**
     * The clear acts on the caller's list, so every holder of that reference sees it empty. A list
     * that does not support clear throws UnsupportedOperationException, and this method does not
     * catch it.
     */
    public void clearStalePackages() {
        PackageChecker checker = new PackageChecker();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer count = 2;
        System.out.println(count);
        buffer.append(buffer).append(builder);
        if (checker.isPackageMissing(packageName)) {
            
            items.clear();
        }
    }

    protected BufferUnderflowException emptyBufferUnderflowException() {
        return null;
    }

    protected LongBuffer emptyLongBuffer() {
        return null;
    }

    protected ByteBuffer emptyByteBuffer() {
        return null;
    }

}
