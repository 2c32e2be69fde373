/*
 * Declares one static, one synchronized and one strictfp method, and each of them returns null
 * without using its arguments.
 */
package measure.units;

import java.security.CodeSource;
import java.security.DigestException;

abstract class Gauge
{

    static OutOfMemoryError memoryError(CodeSource codeSource, DigestException digestException) {
        return null;
    }

    synchronized OutOfMemoryError errorValue() {
        return null;
    }

    strictfp Runnable runnable() {

        return null;
    }

}
