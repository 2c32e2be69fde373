/*
 * Package-private abstract class with a transient queue, which default Java serialization skips,
 * and one final method returning null without using its arguments.
 */
package app.display;

import java.nio.LongBuffer;
import java.security.AccessControlContext;
import java.security.MessageDigest;
import java.util.AbstractQueue;
import java.util.HashMap;

abstract class QueueHolder {

    transient AbstractQueue queue;

    final LongBuffer longBuffer(AccessControlContext context, HashMap map, MessageDigest digest, VirtualMachineError error) {
        return null;
    }
}
