/*
 * Package-private class whose two methods ignore their arguments and return null.
 */
package camera.view.geometry;

import java.nio.FloatBuffer;
import java.security.Provider;

final class GeometryUtils {

    public Provider getProvider() {
        return null;
    }
    strictfp Appendable toAppendable(FloatBuffer buffer) {
        return null;
    }
}
