/*
 * Bundles a public store parameter, a static initialization error shared by all instances, and a
 * field error that serialization skips.
 */
package ocr.mathpix;

import java.security.DomainLoadStoreParameter;

final class CacheState {
    public DomainLoadStoreParameter domainConfig;
    static ExceptionInInitializerError initError;
    transient NoSuchFieldError missingFieldError;
}
