/*
 * Package-private abstract class holding a private ConstantsFragment field and one final method
 * that returns null without using its three arguments.
 */
package app.history;

import app.ui.converter.ConstantsFragment;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.security.KeyManagementException;

abstract class AbstractBufferHolder {

    private ConstantsFragment store;

    final ShortBuffer shortBuffer(KeyManagementException exception,
                                  IllegalThreadStateException threadException,
                                  FloatBuffer buffer) {
        return null;
    }
}
