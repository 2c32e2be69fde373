/*
 * Final holder of a volatile signature error, a VM error and two dialog references, two of these
 * fields marked transient; each of its three methods returns null and reads no state.
 */
package app.engine;

import app.format.VectorDimensionDialog;

import java.nio.MappedByteBuffer;
import java.security.SignatureException;
import java.util.ArrayList;

final class SignedStore {
    volatile SignatureException signatureError;
    transient VectorDimensionDialog backingStore;
    transient VirtualMachineError vmError;
    private VectorDimensionDialog secondaryStore;

    static Appendable newAppender() {
        return null;
    }

    private ArrayList bufferEntries(MappedByteBuffer buffer) {
        return null;
    }

    protected Error lastError() {
        return null;
    }
}
