/*
 * Abstract class holding cache fields and a build method, synchronized on the instance, that
 * returns null whatever arguments it receives.
 */
package units.rate;

import java.security.KeyException;
import java.util.AbstractQueue;

abstract class RateCache {
    volatile KeyException cacheKeyException;
    protected Comparable cacheComparable;
    protected AbstractQueue cacheQueue;

    private NoSuchFieldError cacheError;

    synchronized ProcessBuilder build(Exception e, StringIndexOutOfBoundsException e1) {
        return null;
    }
}
