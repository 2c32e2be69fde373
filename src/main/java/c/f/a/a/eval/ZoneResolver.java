/*
 * Static resolveZone returns null for any parameters, null ones included.
 */
package c.f.a.a.eval;

import java.security.AlgorithmParametersSpi;
import java.time.ZoneId;

final class ZoneResolver {

    static ZoneId resolveZone(AlgorithmParametersSpi parameters) {
        return null;
    }
}
