/*
 * Abstract base holding a guard and a volatile last-updated timestamp for subclasses.
 */
package app.settings;

import java.security.Guard;
import java.time.ZonedDateTime;

abstract class BaseState {

    protected Guard guard;
    volatile ZonedDateTime lastUpdated;
}
