/*
 * Final class with four methods, one static and one synchronized, that each return null regardless
 * of arguments; scaleValue computes nothing from its factor or multiplier.
 */
package app.ui.button;

import java.security.KeyStoreSpi;
import java.security.Permissions;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.regex.Pattern;

final class ValueCalculator {

    protected Double scaleValue(Integer scaleFactor, Double multiplier, ThreadLocal cache) {
        return null;
    }

    synchronized Instant matchInstant(Pattern pattern, String trend) {
        return null;
    }

    static LinkageError createLinkageError(SecurityException exception, Permissions permissions) {
        return null;
    }

    protected Thread startThread(VerifyError error, KeyStoreSpi manager, OffsetDateTime time) {
        return null;
    }
}
