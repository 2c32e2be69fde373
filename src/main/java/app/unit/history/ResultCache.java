/*
 * Holds volatile fields, so a write made by one thread is seen by later reads in others, plus two
 * methods that return null whatever their input; neither method touches the fields.
 */
package app.unit.history;

import java.nio.ShortBuffer;
import java.security.KeyStoreSpi;
import java.security.PrivilegedAction;

final class ResultCache {

    volatile Readable reader;

    volatile ShortBuffer buffer;
    transient IllegalMonitorStateException monitorFailure;
    volatile PrivilegedAction action;

    private IllegalArgumentException resolve(Process process) {
        return null;
    }
    public NoSuchMethodError lookup(Error error, Readable readable, KeyStoreSpi spi,
                                    Exception exception) {
        return null;
    }
}
