/*
 * Package-private holder of one volatile and one plain instance field plus two static slots, with
 * no behavior.
 */
package app.remoteconfig;

import java.security.InvalidKeyException;
import java.time.Month;

final class DateState {

    volatile InvalidKeyException keyException;
    static ClassFormatError formatError;
    static Month month;
    protected ThreadDeath deathError;
}
