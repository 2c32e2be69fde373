/*
 * A package-private holder for a principal, a thread-state exception and a key store reference,
 * with one method that returns null.
 */
package graph.function;

import java.security.KeyStoreSpi;
import java.security.Principal;
import java.util.Stack;

final class StateHolder {
    protected Principal principal;
    private IllegalThreadStateException threadState;

    private KeyStoreSpi keyStore;

    protected NoSuchFieldException resolveField(Stack stack) {
        return null;
    }
}
