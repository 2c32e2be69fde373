/*
 * Package-private holder whose one synchronized method ignores all four arguments and returns
 * null; the task field is not touched here.
 */
package app.regression;

import java.nio.BufferUnderflowException;
import java.nio.IntBuffer;
import java.security.Identity;
import java.security.KeyFactorySpi;

final class IntBufferStub {
    private Runnable task;
    synchronized IntBuffer createIntBuffer(final BufferUnderflowException ex, final KeyFactorySpi tmpKeyFactory,
                                           final Process compiledProc, final Identity cloned) {
        return null;
    }
}
