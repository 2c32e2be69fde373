/*
 * Declares four fields, of java.security types and StringBuilder, with no methods that set or read
 * them.
 */
package calc.ui.base;

import java.security.DigestOutputStream;
import java.security.Key;
import java.security.KeyFactorySpi;

public class StateHolder {
    public KeyFactorySpi factory;
    protected DigestOutputStream output;
    private StringBuilder buffer;
    private Key key;
}
