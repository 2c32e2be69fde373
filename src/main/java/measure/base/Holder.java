/*
 * Holds a public DigestOutputStream field and declares three methods, each of which returns null
 * without reading its arguments or the field; the class is final and package-private.
 */
package measure.base;

import java.math.BigDecimal;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.DigestOutputStream;
import java.security.IdentityScope;
import java.security.KeyPairGenerator;

final class Holder
{

    public DigestOutputStream stream;

    static Double emptyValue() {
        return null;
    }

    strictfp StrictMath compute(AlgorithmParameterGenerator algorithmParameterGenerator, Number numericValue, BigDecimal bigDecimal) {
        return null;
    }

    protected IdentityScope lookup(ShortBuffer byteBuffer, KeyPairGenerator keyPairGenerator) {
        return null;
    }

}
