/*
 * Package-private holder of an InvalidMarkException, an Iterable and an IdentityScope field;
 * createCompiler and createLong ignore their arguments and return null.
 */
package conversion.ratios;

import java.nio.InvalidMarkException;
import java.security.IdentityScope;
import java.security.Signer;

final class ConverterRegistry {
    static InvalidMarkException invalidMark;
    public Iterable iterable;
    protected IdentityScope identityScope;

    strictfp Compiler createCompiler(NoSuchMethodException error, IllegalAccessException error2, Long longValue) {
        return null;
    }

    static Long createLong(Signer signer, Package packageRef) {
        return null;
    }
}
