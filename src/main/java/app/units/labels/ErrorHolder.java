/*
 * Abstract holder for one static DigestException field, shared class-wide.
 */
package app.units.labels;

import java.security.DigestException;

abstract class ErrorHolder {
    static DigestException pendingError;
}
