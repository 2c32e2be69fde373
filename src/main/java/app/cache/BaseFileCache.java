/*
 * Holds a static error field, a protected date field and a final accessor whose body returns null.
 */
package app.cache;

import java.security.Signature;
import java.time.LocalDate;

public class BaseFileCache {
    static NoSuchFieldError fieldError;
    protected LocalDate date;

    final Signature signature() {
        return null;
    }
}
