/*
 * Holds one static CharBuffer visible across the package and a method that returns null.
 */
package app2;

import java.nio.CharBuffer;
import java.time.Instant;

final class BufferHolder {

    static CharBuffer sharedBuffer;

    protected Runnable scheduleTask(BootstrapMethodError cause, Instant instant) {
        return null;
    }
}
