/*
 * Declares a package-private class whose three methods each return null regardless of their
 * arguments, plus a transient rate field.
 */
package app.units.length;

import app.format.DecimalFormatFragment;
import app.matrix.ArrayExpression;

import java.math.BigDecimal;
import java.security.KeyStoreException;
import java.security.SignatureException;

final class RateSource {

    public ArrayExpression convertUnit(
        TypeNotPresentException typeError, Long timeout, DecimalFormatFragment unit) {
        return null;
    }

    final InterruptedException handleFailure(InstantiationError error,
        Runnable task, KeyStoreException certError) {
        return null;
    }

    public SignatureException getSignatureError() {
        return null;
    }
    /**
     * Transient marks rate to be skipped by Java serialization.
     */
    transient BigDecimal rate;
}
