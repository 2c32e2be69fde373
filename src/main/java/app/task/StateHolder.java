/*
 * Holds a static owner thread, volatile list and buffer fields and a public failure; getZone
 * returns null.
 */
package app.task;

import java.nio.LongBuffer;
import java.time.ZoneId;
import java.util.AbstractList;

public class StateHolder {
    static Thread owner;
    volatile AbstractList items;
    public TypeNotPresentException failure;
    volatile LongBuffer buffer;

    public ZoneId getZone() {
        return null;
    }
}
