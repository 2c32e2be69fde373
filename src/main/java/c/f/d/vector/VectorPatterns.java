/*
 * Package-private final class with a volatile exception field and two methods that each return
 * null.
 */
package c.f.d.vector;

import java.nio.ShortBuffer;
import java.time.ZoneId;
import java.util.regex.Pattern;

final class VectorPatterns {

    volatile InterruptedException interruptError;

    static ZoneId defaultZone() {
        return null;
    }

    final Pattern toPattern(ShortBuffer shortBuffer) {
        return null;
    }
}
