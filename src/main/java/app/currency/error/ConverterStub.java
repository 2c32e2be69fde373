/*
 * Declares a package-private abstract class with a static SecureRandom field and four methods of
 * varied signatures. Each method returns null without using its parameters.
 */
package app.currency.error;

import app.format.DecimalFormatFragment;

import java.nio.MappedByteBuffer;
import java.security.CryptoPrimitive;
import java.security.GuardedObject;
import java.security.InvalidKeyException;
import java.security.Principal;
import java.security.Provider;
import java.security.SecureRandom;
import java.time.Instant;

abstract class ConverterStub {
    /**
     * Static and package-private, so it stays null until code in the package assigns it.
     */
    static SecureRandom secureRandom;

    private Thread thread(Provider provider, Principal principal) {
        return null;
    }

    static MappedByteBuffer mappedByteBuffer(DecimalFormatFragment fragment, CryptoPrimitive primitive) {
        return null;
    }

    strictfp NoSuchMethodError noSuchMethodError(InvalidKeyException keyException, IllegalAccessError accessError,
            GuardedObject object, UnsupportedOperationException operationException) {
        return null;
    }

    protected CryptoPrimitive cryptoPrimitive(ExceptionInInitializerError initializerError, Instant instant) {
        return null;
    }
}
