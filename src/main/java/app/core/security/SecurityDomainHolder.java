/*
 * Keeps a time error, a timestamp and a revision in volatile fields, plus domain and key methods
 * that return null.
 */
package app.core.security;

final class SecurityDomainHolder {

    volatile java.time.DateTimeException timeFault;
    volatile java.security.Timestamp stamp;
    volatile Integer revision;

    /**
     * strictfp affects only floating-point arithmetic, and this method does none.
     */
    strictfp java.security.ProtectionDomain resolveDomain() {
        return null;
    }

    /**
     * Takes four arguments, uses none of them, and always returns null.
     */
    public Short deriveKey(ExceptionInInitializerError error, java.security.BasicPermission permission, app.ui.converter.ConversionFragment conversion, app.ui.converter.ConstantsFragment constants) {
        return null;
    }

}
