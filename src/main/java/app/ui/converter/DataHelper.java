/*
 * Declares several fields and three helper methods, each of which returns null without reading its
 * arguments or any field.
 */
package app.ui.converter;

import java.math.BigInteger;
import java.nio.IntBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.time.ZoneOffset;
import java.util.Stack;

public class DataHelper {

    private ZoneOffset zoneOffset;
    protected KeyPairGeneratorSpi keyPairGenerator;
    public InstantiationError spiInstance;

    static IllegalAccessError accessError;

    /**
     * The result is null for any combination of arguments, including nulls.
     */
    private NullPointerException resolveBuffer(
        IntBuffer buffer,
        ThreadDeath threadDeath,
        IndexOutOfBoundsException exception,
        AlgorithmParameterGenerator algorithmParameterGenerator) {
        return null;
    }

    private BigInteger computeBigValue(Number rhs, Signature signature,
                                             Void unusedVoid, Stack unusedStack) {
        return null;
    }

    /**
     * This returns null. The error and provider exception passed in are neither thrown nor
     * wrapped.
     */
    final Exception mapException(IllegalAccessError th, NoSuchProviderException nsp
    ) {
        return null;
    }
}
