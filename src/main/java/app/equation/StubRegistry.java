/*
 * Holds volatile, transient and protected fields alongside methods that ignore their arguments and
 * return null. No method here reads or writes any of the fields.
 */
package app.equation;

import java.security.CodeSigner;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Stack;

public class StubRegistry {
    volatile Stack stack;
    transient Object holder;
    volatile ArrayIndexOutOfBoundsException indexError;

    static Double nullDouble(){
        return null;
    }

    protected String label;

    public Locale stubLocale(){
        return null;
    }

    final RuntimeException stubRuntime(ArrayDeque deque){
        return null;
    }

    synchronized CodeSigner stubSigner(ThreadDeath death, Number number, Double amount){
        return null;
    }
}
