/*
 * Package helpers whose three methods each return null for any arguments, plus one private
 * interrupted-exception field.
 */
package model.table;

import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.security.AlgorithmConstraints;
import java.security.KeyException;
import java.time.OffsetDateTime;
import java.util.ArrayList;

public class TableUtils {
    private InterruptedException interruption;

    final CloneNotSupportedException toCloneError(Long value){
        return null;
    }

    /**
     * Static and package-private. The raw ArrayList return type names no element type.
     */
    static ArrayList collectItems(LongBuffer buffer, KeyException exception, CharBuffer charBuffer, OutOfMemoryError memoryError){
        return null;
    }

    private IncompatibleClassChangeError buildIncompatible(OffsetDateTime time, ClassLoader loader, AlgorithmConstraints constraints){
        return null;
    }
}
