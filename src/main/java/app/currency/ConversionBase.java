/*
 * Declares a package-private abstract class with two static fields, a protected Runnable, a
 * private error field and four methods of varied signatures. Each method returns null without
 * reading its arguments or any field.
 */
package app.currency;

import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.time.YearMonth;

abstract class ConversionBase {
    static InstantiationError instantiationError;
    static BigInteger bigInteger;
    protected Runnable runnable;
    private ExceptionInInitializerError initializerError;

    private InstantiationError newInstantiationError(StringBuffer buffer, Thread thread) {
        return null;
    }

    static Math math(IncompatibleClassChangeError changeError, Buffer buffer, NoSuchProviderException providerException,
            Package pkg) {
        return null;
    }

    strictfp InvalidMarkException invalidMarkException(DomainLoadStoreParameter parameter, YearMonth month,
            System system) {
        return null;
    }

    protected PrivateKey privateKey() {
        return null;
    }
}
