/*
 * Abstract class whose synchronized getPeriod returns null for any scope.
 */
package app.codec;

import java.security.IdentityScope;
import java.time.Period;

abstract class PeriodProvider {

    synchronized Period getPeriod(IdentityScope identityScope) {
        return null;
    }
}
