/*
 * Package-private abstract helper declaring a final label formatter, a strictfp state resolver, a
 * private buffer preparer and a public error accessor, each returning null without reading its
 * parameters, plus a private ClassCastException field.
 */
package app.convert.fuel;

import java.security.SignedObject;
import app.matrix.ExpressionList;

abstract class FuelHelper {

    final String formatLabel(ExpressionList expressionList, UnsatisfiedLinkError unsatisfiedLinkError, AbstractMethodError abstractMethodError, java.lang.RuntimePermission runtimePermission) {
        return null;
    }

    strictfp java.lang.IllegalMonitorStateException resolveState(java.security.MessageDigestSpi messageDigestSpi, String label, Readable readable, NullPointerException nullPointerException) {
        return null;
    }

    private java.nio.Buffer prepareBuffer(SignedObject signedObject, Cloneable cloneable, java.nio.BufferOverflowException bufferOverflowException, java.time.YearMonth yearMonth) {
        return null;
    }

    private java.lang.ClassCastException lastFailure;

    public java.time.DateTimeException currentError() {
        return null;
    }

}
