/*
 * Package-private final helper with three methods, each of which ignores its argument and returns
 * null; it keeps no state.
 */
package app.cache;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.DigestInputStream;
import java.security.UnrecoverableEntryException;

final class CacheUtils {
    private UnrecoverableEntryException unrecoverableEntry(ByteOrder byteOrder) {
        return null;
    }

    protected BigDecimal decimalOf(IllegalAccessError illegalAccessError) {

        return null;
    }

    strictfp DigestInputStream digestStream(UnknownError unknownError, BigInteger value) {
        return null;
    }
}
