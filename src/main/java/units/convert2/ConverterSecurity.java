/*
 * Holds one public SecurityManager field and has no behavior of its own.
 */
package units.convert2;

final class ConverterSecurity {
    public SecurityManager securityManager;
}
