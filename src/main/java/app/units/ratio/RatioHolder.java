/*
 * Abstract package-private holder of four fields and no methods, so it is used only through
 * subclasses.
 */
package app.units.ratio;

import java.nio.BufferOverflowException;

abstract class RatioHolder {
    public BufferOverflowException overflow;
    transient ThreadLocal threadLocal;
    volatile InstantiationError instantiationError;
    private OutOfMemoryError memoryError;
}
