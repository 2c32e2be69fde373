package app.document;

import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.time.DayOfWeek;

/**
 * Abstract base with one shared static day-of-week field and a resolve method that returns null
 * and ignores all four of its arguments.
 */
abstract class BaseResolver {
    static DayOfWeek dayOfWeek;

    public Void resolve(SecureRandom random, KeyStoreSpi spi, SecurityManager manager, StringBuffer buffer) {
        return null;
    }
}
