/*
 * Package-private holder of a mode, a count, a regex matcher and a static error slot shared by all
 * instances. Its two conversion methods return null.
 */
package app.compute;

import java.nio.IntBuffer;
import java.util.regex.Matcher;

final class StateHolder {

    public Enum mode;
    transient Integer count;
    protected Matcher matcher;
    static ClassCastException cachedError;

    final IntBuffer toBuffer(final Long value) {
        return null;
    }

    final Cloneable copy(System system) {
        return null;
    }
}
