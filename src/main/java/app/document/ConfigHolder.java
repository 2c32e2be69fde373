package app.document;

import app.format.ResultPopupWindow;
import app.ui.FunctionListDialog;

import java.nio.CharBuffer;
import java.nio.FloatBuffer;
import java.security.AlgorithmParameters;
import java.security.KeyManagementException;
import java.security.KeyPairGenerator;
import java.security.PermissionCollection;
import java.security.PrivilegedExceptionAction;

/**
 * Holds a dialog reference, a number, a static shared float buffer and a volatile byte, plus four
 * methods that each return null without reading their arguments; refresh being synchronized on the
 * instance and prepare being strictfp do not change that null result.
 */
public class ConfigHolder {

    static PrivilegedExceptionAction createDefault(AlgorithmParameters decryptContext) {
        return null;
    }

    protected FunctionListDialog preferences;
    private Number threshold;
    static FloatBuffer sharedBuffer;

    strictfp InternalError prepare(CharBuffer charBuffer, KeyPairGenerator execution) {
        return null;
    }

    protected PermissionCollection compute(KeyManagementException exception, ResultPopupWindow content, StrictMath valueOf) {
        return null;
    }

    volatile Byte cachedValue;

    synchronized IllegalAccessError refresh() {
        return null;
    }
}
