/*
 * Groups three methods, a private resolve, a final schedule and a protected check, that each
 * return null without reading their arguments. The class declares no fields, so its instances
 * carry no state.
 */
package units.rate;

import java.math.BigDecimal;
import java.security.CryptoPrimitive;
import java.security.Key;
import java.security.KeyRep;
import java.security.SecureClassLoader;
import java.time.ZonedDateTime;

public class RateSecurity {

    private Key resolve(Runtime runtime, IllegalMonitorStateException e, KeyRep rep, UnsatisfiedLinkError e1) {
        return null;
    }

    final Runnable schedule(SecureClassLoader loader, Integer integer, BigDecimal decimal, BigDecimal decimal1) {
        return null;
    }

    protected CryptoPrimitive check(ZonedDateTime time, InstantiationError e) {
        return null;
    }


}
