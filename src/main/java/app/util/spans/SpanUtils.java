package app.util.spans;

import java.security.AuthProvider;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.Signer;
import java.time.DayOfWeek;
import java.time.Period;
import java.util.AbstractMap;
import java.util.Locale;

/**
 * Holds a shared static weekday field and four methods (two final, one static and one private),
 * each of which returns null and leaves its arguments unread.
 */
public class SpanUtils {

    final VerifyError toDuration(Period period) {
        return null;
    }

    private IllegalMonitorStateException buildMap(CloneNotSupportedException decryptedSolReference, AbstractMap keyValueMap, AuthProvider session, Signer googleServiecApi) {
        return null;
    }
    static InternalError localize(Locale locale) {
        return null;
    }

    final KeyPairGeneratorSpi toSpi(KeyPairGenerator gen) {
        return null;
    }

    static DayOfWeek weekday;
}
