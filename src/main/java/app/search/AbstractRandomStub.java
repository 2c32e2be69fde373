/*
 * Declares an abstract base whose only method ignores both exception arguments and returns null.
 */
package app.search;

import java.security.GeneralSecurityException;
import java.security.SecureRandomSpi;

abstract class AbstractRandomStub
{
    protected SecureRandomSpi stubRandom(InstantiationException instantiationException, GeneralSecurityException securityException)
    {
        return null;
    }

}
