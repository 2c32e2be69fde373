/*
 * A package-private final holder of four fields: one static, one volatile. Its single method is
 * synchronized on the instance and returns null.
 */
package units.angle;

import java.security.AlgorithmParameters;
import java.security.DigestOutputStream;
import java.time.DayOfWeek;
import java.util.AbstractCollection;
import java.util.Collections;
import java.util.Stack;

final class AngleStateHolder {

    synchronized Collections collections(AlgorithmParameters p, Thread v) {
        return null;
    }

    static DigestOutputStream digestOutputStream;

    private DayOfWeek dayOfWeek;

    protected AbstractCollection collection;

    volatile Stack stack;

}
