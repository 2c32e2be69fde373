/*
 * Final package-private class with three fields and three methods that carry no logic. Each method
 * returns null whatever it is passed, and none of them touches the fields. Only classes in this
 * package can create it, through the empty constructor.
 */
package app.unit.converter;

import java.nio.ReadOnlyBufferException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.ProtectionDomain;
import java.time.Duration;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZonedDateTime;

import app.format.VectorDimensionDialog;

final class UnusedHolder {
    private Key unusedKey;
    public KeyStoreSpi unusedStore;
    transient Package unusedPackage;

    UnusedHolder() {
    }

    strictfp VectorDimensionDialog unusedResult(ProcessBuilder processBuilder) {
        return null;
    }

    protected OffsetTime unusedTime(ProtectionDomain protectionDomain, Duration duration, ReadOnlyBufferException readOnlyBufferException) {
        return null;
    }

    strictfp ZonedDateTime unusedZonedTime(LocalTime localTime) {
        return null;
    }
}
