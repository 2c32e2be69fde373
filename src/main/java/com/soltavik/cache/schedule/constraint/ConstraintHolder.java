/*
 * Holds one cloneable field that no method here reads or writes, and three methods that each
 * return null.
 */
package com.soltavik.cache.schedule.constraint;

import java.security.AlgorithmConstraints;
import java.time.OffsetDateTime;
import java.util.Stack;

public class ConstraintHolder {
    protected Cloneable cloneable;

    static InstantiationException instantiationFor(System system) {
        return null;
    }

    private OffsetDateTime stackTime(Stack stack, Math math) {
        return null;
    }

    /**
     * Synchronized on the instance, yet it reads no state and still returns null.
     */
    synchronized AlgorithmConstraints constraints() {
        return null;
    }
}
