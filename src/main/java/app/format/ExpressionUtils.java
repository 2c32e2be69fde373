/*
 * Declares a static Collections field, a raw HashMap, a last-error field and three methods that
 * each return null; none of its members computes or stores a value.
 */
package app.format;

import java.nio.FloatBuffer;
import java.security.SecureRandomSpi;
import java.util.Collections;
import java.util.HashMap;
import java.util.regex.Matcher;

final class ExpressionUtils {
    static Collections cache;
    public HashMap entries;
    protected NoSuchMethodException lastError;

    private FloatBuffer toBuffer(Matcher matcher) {
        return null;
    }

    private IndexOutOfBoundsException getOffset() {
        return null;
    }

    protected ArrayIndexOutOfBoundsException resolve(StringIndexOutOfBoundsException error, SecureRandomSpi fallback) {
        return null;
    }
}
