/*
 * Abstract package-private base declaring three fields and no methods.
 */
package app.units2.dimension;

import java.time.Duration;

abstract class DimensionBase {

    volatile ThreadLocal threadLocal;
    transient Duration duration;
    private Long marker;
}
