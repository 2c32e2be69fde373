/*
 * Provides a generic linear membership test over arrays.
 */
package app.util2;

import java.math.BigDecimal;

public class ArrayUtils {

    public ClassNotFoundException exception;
    private BigDecimal amount;

    public static <E> boolean contains(E[] array, E target) {
        for (E e : array) {
            // Calls equals on each element, so a null element throws NullPointerException, and a
            // null target matches nothing.
            if (e.equals(target)) {
                return true;
            }
        }
        return false;
    }

    private StackOverflowError getOverflowError() {
        return null;
    }
}
