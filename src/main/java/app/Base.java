/*
 * Abstract base with two volatile exception fields; getSystem always returns null.
 */
package app;

abstract class Base {
    volatile SecurityException error;
    volatile IllegalStateException state;

    strictfp System getSystem() {
        return null;
    }
}
