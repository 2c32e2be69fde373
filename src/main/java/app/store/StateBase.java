/*
 * Abstract base holding a keystore exception, a private count and a volatile popup reference.
 */
package app.store;

import java.security.KeyStoreException;

import app.format.ResultPopupWindow;

abstract class StateBase {
    public KeyStoreException keyStoreError;
    private Integer count;
    volatile ResultPopupWindow popupWindow;
}
