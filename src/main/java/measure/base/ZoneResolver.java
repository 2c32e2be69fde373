/*
 * Holds an AlgorithmParameterGenerator field that starts null, and a private resolveZone method
 * that returns null.
 */
package measure.base;

import java.security.AccessController;
import java.security.AlgorithmParameterGenerator;
import java.time.ZoneOffset;

abstract class ZoneResolver
{

    private AlgorithmParameterGenerator generator = null;

    private ZoneOffset resolveZone(AccessController controller) {

        return null;
    }

}
