/*
 * Package-private final class with one private CodeSource field. Its three methods take security,
 * date, error and ExpressionList arguments, ignore them and return null; createArithmeticError is
 * synchronized on the instance.
 */
package conversion.ratios;

import app.matrix.ExpressionList;
import java.security.CodeSource;
import java.security.DigestException;
import java.security.KeyManagementException;
import java.security.SecureRandom;
import java.time.Month;

final class SourceHolder {
    private CodeSource codeSource;

    synchronized ArithmeticException createArithmeticError(Month m, DigestException digestException) {
        return null;
    }

    public Compiler createCompiler(SecureRandom random, BootstrapMethodError bootstrapMethodError, KeyManagementException keyManagementException) {
        return null;
    }

    static StringBuilder createStringBuilder(ExpressionList expressionList, String caller, NoClassDefFoundError error) {
        return null;
    }
}
