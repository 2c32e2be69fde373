/*
 * Holds a process-builder field and three methods that return null whatever their arguments; the
 * synchronized one takes the instance lock.
 */
package calc.operator;

import java.security.InvalidKeyException;
import java.time.ZoneId;

public class OperatorStub {

    private ProcessBuilder processBuilder;

    protected StringBuilder buildString(ZoneId zoneId) {
        return null;
    }

    strictfp InvalidKeyException getKeyError() {
        return null;
    }

    synchronized IllegalArgumentException getIllegalArgumentNull() {
        return null;
    }
}
