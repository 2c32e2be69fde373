/*
 * An abstract, package-private type with one field and four methods, each returning null
 * regardless of its arguments. runnable locks on the instance, threadLocal cannot be overridden,
 * and check is static, so it is called on the class rather than on an instance.
 */
package units.convert;

import app.display2.DimensionPickerFragment;
import app.format.ResultPopupWindow;

import java.nio.ShortBuffer;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.PrivateKey;

abstract class ReadableSource {

    protected NegativeArraySizeException negativeArraySizeException;

    public Readable readable(ShortBuffer shortBuffer, DimensionPickerFragment dimensionPickerFragment) {
        return null;
    }

    synchronized Runnable runnable(StackTraceElement stackTraceElement, PrivateKey privateKey) {
        return null;
    }

    final InheritableThreadLocal threadLocal(KeyManagementException keyManagementException, ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
        return null;
    }

    static Boolean check(ResultPopupWindow resultPopupWindow, KeyStoreException keyStoreException, ClassNotFoundException classNotFoundException) {
        return null;
    }

}
