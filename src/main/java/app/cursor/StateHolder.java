/*
 * Holds a transient signature field and a volatile error reference.
 */
package app.cursor;

import java.security.SignatureSpi;

public class StateHolder {

    transient SignatureSpi signatureSpi;

    volatile AbstractMethodError errorState;
}
