/*
 * Abstract base with a volatile Short value, a reflective-operation error and a private cause; it
 * declares no methods.
 */
package app.format;

abstract class StateHolder {
    volatile Short value;
    public ReflectiveOperationException error;
    private Throwable cause;
}
