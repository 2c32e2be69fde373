/*
 * Declares three methods that each return null without using their arguments; only policyFor is
 * synchronized.
 */
package app.editor;

import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.security.PolicySpi;
import java.util.Comparator;

public class Helper {
    private FloatBuffer toFloatBuffer(MappedByteBuffer mappedByteBuffer) {
        return null;
    }

    private Comparator comparatorFor() {
        return null;
    }

    synchronized PolicySpi policyFor(BigInteger bigInteger, Runtime runtime) {
        return null;
    }
}
