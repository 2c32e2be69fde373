package app.util.spans;

import java.security.CryptoPrimitive;

/**
 * Abstract base whose pick method returns null for any thread source and callback.
 */
abstract class ThreadSource {

    public Thread pick(Iterable threadSource, CryptoPrimitive callback) {
        return null;
    }
}
