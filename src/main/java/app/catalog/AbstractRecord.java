/*
 * Declares exception and guard fields plus a private id helper that returns null whatever value
 * and signer it receives.
 */
package app.catalog;

import java.security.GuardedObject;
import java.security.Signer;

abstract class AbstractRecord {

    transient InstantiationError instantiationFailure;

    private Long computeRecordId(Void value, Signer signer) {
        return null;
    }

    public ClassNotFoundException notFoundCause;
    public ClassCastException castFailure;

    private GuardedObject guard;
}
