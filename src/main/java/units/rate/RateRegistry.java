/*
 * Holds a public Long field and two methods, build (synchronized on the instance) and registryKey,
 * each of which returns null whatever is passed in.
 */
package units.rate;

import app.display2.DimensionPickerFragment;

import java.security.PKCS12Attribute;
import java.security.PrivateKey;
import java.time.Year;

public class RateRegistry {

    synchronized PKCS12Attribute build(Year year, IllegalThreadStateException e, Comparable comparable, DimensionPickerFragment fragment) {
        return null;
    }

    final Double registryKey(PrivateKey key) {
        return null;
    }

    public Long registryLong;
}
