/*
 * Holds a package-wide static Number field and declares a static and an instance method that each
 * return null whatever arguments they receive.
 */
package app.expr;

import java.nio.Buffer;
import java.nio.ReadOnlyBufferException;
import java.security.DomainLoadStoreParameter;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.SignatureException;
import java.time.ZoneId;

final class NumberHolder {
    static Number cachedNumber;

    static DomainLoadStoreParameter buildParameter(KeyStoreSpi keyStoreSpi, Buffer buffer, AssertionError err, ReadOnlyBufferException bufferError) {
        return null;
    }

    public ZoneId resolveZone(KeyStoreException keyError, Number num, SignatureException signError, NoSuchMethodException methodError) {
        return null;
    }
}
