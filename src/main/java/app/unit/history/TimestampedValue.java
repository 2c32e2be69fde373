/*
 * Plain data holder with no methods; private createdAt has no accessor here.
 */
package app.unit.history;

import app.display2.DimensionPickerFragment;

import java.math.BigInteger;
import java.time.Instant;

final class TimestampedValue {

    public Class type;

    transient DimensionPickerFragment converter;
    public BigInteger amount;

    private Instant createdAt;
}
