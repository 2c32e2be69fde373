/*
 * Final holder whose single method returns null, not an error.
 */
package graph.function;

final class NullErrorHolder {
    protected AbstractMethodError getNullError() {
        return null;
    }
}
