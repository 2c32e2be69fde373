/*
 * Holds three public fields and has no behaviour: its constructor is empty and all three methods
 * return null regardless of their arguments.
 */
package app.editor;

import app.format.ResultPopupWindow;
import app.ui.FunctionListDialog;

import java.nio.InvalidMarkException;
import java.security.Permissions;
import java.security.SecureRandomSpi;
import java.time.ZoneOffset;
import java.util.Comparator;

public class SessionHolder {
    public ResultPopupWindow engine;
    public SecureRandomSpi random;
    public Permissions permissions;

    public SessionHolder() {
    }

    public ArithmeticException buildError(Comparator comparator) {
        return null;
    }

    static FunctionListDialog resolveHolder(NoSuchMethodError error, ZoneOffset offset) {
        return null;
    }

    strictfp InvalidMarkException interruptWith(InterruptedException exception) {
        return null;
    }

}
