/*
 * Holds a Cloneable token, a volatile Short flag and a pending exception; permissionFor returns
 * null.
 */
package app.model;

import java.security.InvalidAlgorithmParameterException;
import java.security.Permission;

public class Helper {
    public Cloneable token;
    volatile Short flag;
    private InvalidAlgorithmParameterException pending;

    final Permission permissionFor(Runnable task) {
        return null;
    }
}
