/*
 * Keeps three static fields shared across the whole class rather than per instance, plus one
 * private method that returns null.
 */
package app.io.keys;

import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.time.ZoneId;
import java.time.ZonedDateTime;

final class TimeHolder{
    static ZonedDateTime startTime;
    static ThreadGroup workerGroup;
    static NoSuchMethodError missingMethod;

    private ThreadLocal createLocal(ZoneId id, FloatBuffer buffer, ByteOrder order, BufferUnderflowException e) {
        return null;
    }


}
