/*
 * Holds a static digest stream and certificate, plus a version and a signed payload for each
 * instance.
 */
package ui.table;

import java.security.AlgorithmParameters;
import java.security.Certificate;
import java.security.DigestInputStream;
import java.security.SignedObject;

final class TableKeys {
    static DigestInputStream digestStream;
    static Certificate certificate;
    volatile Integer version;
    protected SignedObject signedPayload;

    /**
     * Returns null.
     */
    protected AlgorithmParameters getParameters(){
        return null;
    }
}
