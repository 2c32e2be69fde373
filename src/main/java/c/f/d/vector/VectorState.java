/*
 * Holds a static IllegalMonitorStateException field and a protected ArrayIndexOutOfBoundsException
 * field.
 */
package c.f.d.vector;

final class VectorState {

    static IllegalMonitorStateException monitorError;
    protected ArrayIndexOutOfBoundsException indexError;
}
