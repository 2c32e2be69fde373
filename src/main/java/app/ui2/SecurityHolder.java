/*
 * Plain holder of four fields, two of them static and so shared by all instances, with no methods
 * and no initial values.
 */
package app.ui2;

import java.security.Security;

public class SecurityHolder {

    volatile AssertionError assertionError;
    static IndexOutOfBoundsException indexError;

    static Byte cachedByte;

    transient Security security;
}
