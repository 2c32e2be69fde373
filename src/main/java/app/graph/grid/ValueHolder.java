/*
 * Abstract, package-private holder of four fields, with no methods that use them.
 */
package app.graph.grid;

import java.math.BigDecimal;
import java.security.SecureClassLoader;

abstract class ValueHolder {

    volatile LinkageError failure;

    transient Long cachedId;

    public BigDecimal amount;

    static SecureClassLoader loader;
}
