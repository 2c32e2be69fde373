/*
 * Package-private abstract class with two fields and three methods, one static, one final and one
 * strictfp, each returning null without using its arguments or the fields.
 */
package app.display.fragment;

import app.format.ResultPopupWindow;

import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;

abstract class ThreadHolder {

    protected ThreadDeath death;
    private InvalidParameterException parameterError;

    static NoSuchAlgorithmException algorithmError(ThreadDeath threadDeath, ArrayIndexOutOfBoundsException indexException) {
        return null;
    }

    final ResultPopupWindow createResult() {
        return null;
    }

    strictfp InstantiationException createInstance() {
        return null;
    }
}
