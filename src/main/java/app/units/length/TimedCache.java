/*
 * Holds a private timeout Duration and a transient cache value; buildError returns null whatever
 * its arguments.
 */
package app.units.length;

import app.format.ShowRootsFragment;

import java.security.DomainCombiner;
import java.security.InvalidKeyException;
import java.time.Duration;

final class TimedCache {
    private Duration timeout;
    transient Long cache;

    private InvalidKeyException buildError(DomainCombiner combiner, ShowRootsFragment shape) {
        return null;
    }
}
