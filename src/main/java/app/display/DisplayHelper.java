/*
 * Holds two methods that each return null without reading their arguments. resolve is public, and
 * createKeyPairSpi is synchronized and package-private.
 */
package app.display;

import java.nio.BufferOverflowException;
import java.security.KeyManagementException;
import java.security.KeyPairGeneratorSpi;
import java.util.ArrayDeque;

import app.ui.converter.ConversionFragment;

public class DisplayHelper {
    public KeyManagementException resolve(ConversionFragment fragment, ArrayDeque deque) {
        return null;
    }

    synchronized KeyPairGeneratorSpi createKeyPairSpi(InstantiationError instantiationError, BufferOverflowException bufferOverflowException, String str) {
        return null;
    }
}
