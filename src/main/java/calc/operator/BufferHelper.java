/*
 * Offers a static method and a synchronized instance method, each returning null whatever
 * arguments they receive, plus a private method that also returns null.
 */
package calc.operator;

import java.math.BigDecimal;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.NoSuchProviderException;
import java.security.Signer;
import java.security.Timestamp;
import java.time.LocalDate;
import java.util.Collections;

public class BufferHelper {

    static Long getLongNull(Collections collections) {
        return null;
    }

    private ShortBuffer createBuffer(MappedByteBuffer mappedByteBuffer, LocalDate localDate, Appendable appendable, Timestamp timestamp) {
        return null;
    }

    private NoSuchProviderException providerError;

    synchronized Integer createInteger(LongBuffer longBuffer, NegativeArraySizeException negativeArraySizeException, Signer signer, BigDecimal bigDecimal) {
        return null;
    }

    /**
     * Volatile makes each write to this field visible to threads that read it afterwards.
     */
    volatile Timestamp timestamp;
}
