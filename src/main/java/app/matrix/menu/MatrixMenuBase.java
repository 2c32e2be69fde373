/*
 * Declares two methods that return null for any arguments; neither touches any state, and the
 * class holds no fields.
 */
package app.matrix.menu;

import java.security.AlgorithmParameterGenerator;
import java.security.CryptoPrimitive;
import java.security.KeyStoreSpi;
import java.security.Permission;
import java.security.PublicKey;
import java.time.DateTimeException;
import java.time.Duration;

abstract class MatrixMenuBase {

    public AlgorithmParameterGenerator createParamGenerator(StringIndexOutOfBoundsException err, CryptoPrimitive primitive, PublicKey key, KeyStoreSpi spi) {
        return null;
    }

    synchronized DateTimeException buildDateError(Permission p, Duration duration, Number number) {
        return null;
    }

}
