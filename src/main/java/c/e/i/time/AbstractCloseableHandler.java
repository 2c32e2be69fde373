/*
 * Abstract base with a private Runnable field and a protected method that returns null for any
 * AutoCloseable.
 */
package c.e.i.time;

abstract class AbstractCloseableHandler {
    private Runnable runnable;


    protected AssertionError assertionErrorFor(AutoCloseable closeable) {
        return null;
    }
}
