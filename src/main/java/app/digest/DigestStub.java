/*
 * Declares two methods that each return null and one private exception-typed field.
 */
package app.digest;

import java.security.DigestInputStream;

final class DigestStub {
    public DigestInputStream nullDigestStream(){
        return null;
    }

    final ReflectiveOperationException nullReflectError(){
        return null;
    }

    private CloneNotSupportedException cloneError;
}
