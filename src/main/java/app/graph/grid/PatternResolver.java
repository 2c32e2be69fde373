/*
 * Final, package-private class whose four methods each return null without reading their
 * arguments; none of them uses the fields.
 */
package app.graph.grid;

import java.security.AccessControlContext;
import java.security.AlgorithmParametersSpi;
import java.security.Principal;
import java.security.PublicKey;
import java.time.Year;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PatternResolver {

    volatile AlgorithmParametersSpi params;

    private Stack stack;

    static ArithmeticException checkKeys(Pattern pattern, PublicKey secp192r1JceECPublicKey, PublicKey secp521r1JceECPublicKey) {

        return null;
    }

    /**
     * Locks on the instance for the call, though the body shares no state.
     */
    synchronized AccessControlContext currentContext() {
        return null;
    }

    private Matcher matchAll(Iterable source, Principal base) {
        return null;
    }

    /**
     * Boxed and static, so it starts as null rather than 0 and is shared by all instances.
     */
    static Float defaultScale;

    final Year yearOf(String key, UnsupportedClassVersionError context, Double allowExports) {

        return null;
    }
}
