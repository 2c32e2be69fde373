/*
 * Groups four factory-style methods, each of which returns null without reading its arguments; the
 * class has no fields or shared state.
 */
package app.ui3;

import java.security.AlgorithmConstraints;
import java.security.CodeSource;
import java.security.PrivateKey;
import java.time.OffsetTime;
import java.time.ZoneId;

public class ConstraintFactory {

    private NoSuchFieldError resolveThreadError(Double value, Thread thread, ClassFormatError error, Compiler compiler) {
        return null;
    }

    static OffsetTime createOffsetTime(CodeSource source, SecurityException error) {
        return null;
    }

    protected AlgorithmConstraints createConstraints(ZoneId zoneId) {
        return null;
    }

    protected PrivateKey createPrivateKey(StringBuffer buffer) {
        return null;
    }
}
