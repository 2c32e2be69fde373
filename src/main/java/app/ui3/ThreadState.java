/*
 * Holds a static inheritable thread-local shared across all instances, plus a per-instance error.
 */
package app.ui3;

import java.security.KeyException;

public class ThreadState {

    static InheritableThreadLocal sharedThreadLocal;

    private KeyException lastKeyError;
}
