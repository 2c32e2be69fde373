/*
 * Declares an abstract package-private class with four fields and no methods.
 */
package app.clipboard;

import java.security.Principal;

abstract class BaseBuffer {
    static Principal principal;
    protected Comparable key;
    transient ProcessBuilder builder;
    transient StringBuilder buffer;
}
