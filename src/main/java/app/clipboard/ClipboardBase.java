/*
 * Declares an abstract package-private class with three transient fields and four methods. Each
 * method ignores all of its arguments and returns null.
 */
package app.clipboard;

import app.display2.DimensionPickerFragment;
import app.matrix.ArrayExpression;

import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.AccessController;
import java.security.Key;
import java.security.KeyPairGeneratorSpi;
import java.security.MessageDigestSpi;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.util.ArrayList;

abstract class ClipboardBase {
    /**
     * Marked transient, so default Java serialization of a serializable subclass would leave it
     * out.
     */
    transient ArrayList items;
    transient Key key;
    transient ShortBuffer shortBuffer;

    /**
     * Returns null whatever it is given; the strictfp modifier only changes floating-point
     * arithmetic, and the body has none.
     */
    strictfp StackOverflowError createFailure(ArrayExpression arrayExpression, DimensionPickerFragment dimensionPickerFragment) {
        return null;
    }

    strictfp StackOverflowError createTimeFailure(Duration duration, YearMonth yearMonth) {
        return null;
    }

    strictfp MessageDigestSpi createDigest(FloatBuffer floatBuffer, ByteOrder byteOrder, IncompatibleClassChangeError incompatibleClassChangeError) {
        return null;
    }

    protected LocalDateTime createDate(KeyPairGeneratorSpi keyPairGeneratorSpi, OffsetDateTime offsetDateTime, AccessController accessController, AssertionError assertionError) {
        return null;
    }
}
