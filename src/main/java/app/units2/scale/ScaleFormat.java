/*
 * Package-private abstract class whose three methods each return null and read neither their
 * parameters nor the amount and accessControl fields. Nothing inside the class assigns either
 * field, and its calls need no particular order.
 */
package app.units2.scale;

import java.math.BigDecimal;
import java.security.AccessController;
import java.security.IdentityScope;
import java.security.KeyException;
import java.time.Duration;
import java.time.OffsetTime;
import java.time.ZonedDateTime;

abstract class ScaleFormat {

    final RuntimePermission createPermission(Thread targetField, AbstractMethodError abstractMethodError, KeyException keyException) {
        return null;
    }
    private StringIndexOutOfBoundsException createIndexError(ZonedDateTime targetMethod, ThreadGroup extraArg, OffsetTime offsetTime) {
        return null;
    }
    protected Readable createReadable(AutoCloseable targetField, IdentityScope targetMethod, Enum tag, Duration extraArgs) {
        return null;
    }
    private BigDecimal amount;
    volatile AccessController accessControl;
}
