/*
 * A final class with three fields and one private method that returns null and is not called
 * within the class.
 */
package app.calculator.keyboard;

import java.security.CodeSource;
import java.security.DigestException;
import java.security.Guard;
import java.security.GuardedObject;

final class SymbolResolver {

    private CodeSource resolveCodeSource(DigestException digestError, GuardedObject guardedObject, UnsupportedClassVersionError classVersionError, Number number) {
        return null;
    }

    protected StringBuffer buffer;
    public System systemRef;
    public Guard guard;
}
