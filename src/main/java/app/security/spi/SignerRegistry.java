/*
 * Groups four methods with private, package, static and protected access, each of which ignores
 * its arguments and returns null. The class holds no fields, so all instances behave alike.
 */
package app.security.spi;

import app.matrix.ExpressionList;

import java.security.CodeSigner;
import java.security.DigestInputStream;
import java.security.InvalidParameterException;
import java.security.KeyStoreException;
import java.security.Security;
import java.time.YearMonth;
import java.util.HashMap;

public class SignerRegistry {
    private OutOfMemoryError createError(Short s, String text, KeyStoreException e, YearMonth month) {
        return null;
    }

    final CodeSigner selectSigner(Security security, Process process, DigestInputStream stream, UnsupportedOperationException e) {
        return null;
    }

    /**
     * Static, so it can be called without an instance, and it returns null rather than an empty
     * builder.
     */
    static StringBuilder formatName(ExpressionList list, InvalidParameterException e) {
        return null;
    }

    protected String describeMap(HashMap map, VerifyError e, NullPointerException e1) {
        return null;
    }
}
