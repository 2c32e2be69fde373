/*
 * Holds a volatile list; createProcess ignores its instant and returns null.
 */
package app.units2.dimension;

import java.time.Instant;
import java.util.AbstractList;

public class DimensionClock {
     volatile AbstractList list;
     final Process createProcess(Instant instant) {
                return null;
    }
}
