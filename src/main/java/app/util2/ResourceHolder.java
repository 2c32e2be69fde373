/*
 * Holds a protected dialog reference, a static popup reference shared by all instances and two
 * error fields. Its three methods each return null without reading them, so toLongBuffer converts
 * nothing and getDuration yields no duration.
 */
package app.util2;

import app.format.ResultPopupWindow;
import app.format.VectorDimensionDialog;

import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.InvalidKeyException;
import java.security.KeyStoreSpi;
import java.security.PrivilegedExceptionAction;
import java.time.Duration;
import java.util.AbstractQueue;

public class ResourceHolder {

    protected VectorDimensionDialog cacheDefinition;

    static ResultPopupWindow defaultPackage;

    public NoClassDefFoundError noClassError;

    transient InvalidKeyException keyError;

    final Duration getDuration() {
        return null;
    }

    strictfp PrivilegedExceptionAction createAction(AbstractQueue queue, InvalidKeyException exception, NegativeArraySizeException sizeException, KeyStoreSpi keyStore) {
        return null;
    }

    synchronized LongBuffer toLongBuffer(ByteBuffer buffer, Package packageObj) {
        return null;
    }
}
