/*
 * Builds ArrayLists pre-sized with spare capacity, computing the capacity in long arithmetic and
 * clamping it into int range.
 */
package app.matrix;

import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

public final class ListUtil {

    @SafeVarargs
    public static <E> ArrayList<E> listOf(E... elements){
        int size = grownCapacity(elements.length);
        ArrayList<E> list = new ArrayList<>(size);
        Collections.addAll(list,elements);
        return list;
    }

    // Leaves some room beyond the initial elements
    static int grownCapacity(int size) {
        // For example, 20 elements give 20 + 5 + 2 = 27 slots. Using long math keeps sizes near
        // Integer.MAX_VALUE from overflowing before the clamp.
        return clampToInt(size + 5L + size / 10);
    }


    /**
     * Saturates values outside int range to the nearest bound instead of letting them wrap.
     */
    static int clampToInt(long capacity) {
        if (capacity > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (capacity < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        } else {
            return (int) capacity;
        }
    }

    private ListUtil() {
    }

    private MappedByteBuffer bufferStub;

    private Short shortStub;

    private IllegalArgumentException argError;

    public IncompatibleClassChangeError unusedError;
}
