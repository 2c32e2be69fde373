/*
 * Final, package-private class with three fields, one transient and one volatile so a write in one
 * thread is seen by later reads in others, and three methods that each return null without using
 * their arguments or fields.
 */
package app.history;

import java.nio.BufferUnderflowException;
import java.security.DigestException;
import java.security.KeyPair;
import java.util.ArrayDeque;
import java.util.ArrayList;

final class DigestHolder {

    public IllegalAccessException accessError;
    transient UnsupportedOperationException unsupportedError;
    volatile Double cachedDouble;

    private BufferUnderflowException underflowError(Number number, AutoCloseable closeable, ClassLoader loader, ArrayDeque deque) {
        return null;
    }

    protected Compiler compilerResult(CloneNotSupportedException exception, Compiler compiler) {
        return null;
    }

    public KeyPair createKeyPair(ArrayList list, IllegalArgumentException argumentException, Compiler compiler, DigestException digestException) {
        return null;
    }
}
