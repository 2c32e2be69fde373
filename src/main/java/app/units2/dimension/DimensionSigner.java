/*
 * Package-private abstract holder whose two methods return null, ignoring the signedObject field
 * and their arguments.
 */
package app.units2.dimension;

import java.security.CodeSigner;
import java.security.SignedObject;

abstract class DimensionSigner {

     volatile SignedObject signedObject;

    public SignedObject getSignedObject() {
        return null;
    }

    strictfp CodeSigner createSigner(Byte source) {
        return null;
    }

    private IndexOutOfBoundsException exception;
}
