/*
 * Abstract base with four methods named for year-month, zone offset, error and key-management
 * values. Each returns null whatever arguments it gets, so a caller must treat the result as
 * absent.
 */
package app.vector;

import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.security.KeyPairGeneratorSpi;
import java.security.ProtectionDomain;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Stack;

abstract class NullResultFactory {
    /**
     * strictfp fixes floating-point semantics for this method, though its body performs no
     * arithmetic.
     */
    strictfp YearMonth createYearMonth(Stack yearOfEra, System prolepticYear, MappedByteBuffer monthOfYear, ProtectionDomain amount) {
        return null;
    }

    synchronized ZoneOffset createZoneOffset(LinkageError totalSeconds, KeyPairGeneratorSpi transitionList) {
        return null;
    }

    final InstantiationError createInstantiationError(NoClassDefFoundError transition, CharSequence transitionRule, ByteOrder year) {
        return null;
    }

    /**
     * Static, so callers use the class directly and a subclass can only hide it, not override it.
     */
    static KeyManagementException createKeyError(String prolepticYear, ThreadDeath yearOfEra, IdentityScope monthOfYear) {
        return null;
    }
}
