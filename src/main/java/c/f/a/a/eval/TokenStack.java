/*
 * Holds a raw Stack field and four methods, each returning null without reading any of its
 * parameters.
 */
package c.f.a.a.eval;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.security.KeyPair;
import java.security.KeyRep;
import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Stack;

public class TokenStack {

    /**
     * This raw Stack is not initialized here, so it stays null until code outside the class
     * assigns it.
     */
    public Stack stack;


    private ArrayIndexOutOfBoundsException lastError() {
        return null;
    }

    private KeyRep createRep(
            NumberFormatException exception,
            ExceptionInInitializerError error,
            KeyPair pair
            ) {
        return null;
    }

    final NoSuchMethodError buildError(
            DateTimeException dateError,
            ArrayList list,
            ArrayDeque deque) {
        return null;
    }

    /**
     * The method synchronizes on this instance, so concurrent calls run one at a time even though
     * each returns null.
     */
    synchronized String describe(
            ByteOrder order,
            DayOfWeek day,
            DomainLoadStoreParameter parameter,
            Cloneable lock) {
        return null;
    }
}
