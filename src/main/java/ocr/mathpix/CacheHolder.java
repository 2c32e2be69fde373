/*
 * Groups a static map and a static exception slot, shared by every instance, with a per-instance
 * store parameter that Java serialization skips; its methods take their arguments but return null
 * without reading or writing any field.
 */
package ocr.mathpix;

import java.security.DomainLoadStoreParameter;
import java.util.AbstractCollection;
import java.util.HashMap;

final class CacheHolder {
    /**
     * Static, so one map is shared process-wide. Nothing shown assigns it, so it stays null unless
     * set elsewhere.
     */
    static HashMap cache;
    static CloneNotSupportedException cachedFailure;
    transient DomainLoadStoreParameter storeParameter;

    private String buildPackageKey(Package selectedPackage, Iterable dependencies) {
        return null;
    }

    synchronized Compiler createCompilerFor(ExceptionInInitializerError state, AbstractCollection sourceCodes, Runtime configuration) {
        return null;
    }

    public IllegalArgumentException createArgumentError() {
        return null;
    }
}
