/*
 * Package-private holder of a static KeyStoreSpi field and one private method that returns null.
 */
package app.camera.transform;

import java.security.KeyStoreSpi;

final class TransformHelper {

    private AbstractMethodError checkError(AbstractMethodError e) {
        return null;
    }

    static KeyStoreSpi keyStore;
}
