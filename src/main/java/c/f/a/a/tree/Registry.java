/*
 * Holds two volatile security fields and four methods, each returning null without reading its
 * arguments.
 */
package c.f.a.a.tree;

import java.nio.Buffer;
import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameters;
import java.security.CodeSource;
import java.security.KeyStoreException;
import java.security.SecureRandomSpi;
import java.security.SignatureSpi;
import java.security.Timestamp;
import java.time.LocalDate;
import java.time.Year;

public class Registry {

    /**
     * Being volatile, a write to this field from one thread is seen by reads in other threads;
     * nothing in this class assigns it.
     */
    volatile SecureRandomSpi randomSource;

    volatile AlgorithmParameters parameters;

    private Number openResource(
            AutoCloseable resource,
            VerifyError error,
            AutoCloseable other,
            Timestamp timestamp) {
        return null;
    }

    /**
     * Static, so it can be called without an instance; both arguments are ignored and the result
     * is null.
     */
    static Buffer buildBuffer(StringBuilder builder, Cloneable lock) {
        return null;
    }

    strictfp Object describeSource(
            ClassCircularityError circularityError,
            CodeSource signer,
            IllegalMonitorStateException fail) {
        return null;
    }

    final KeyStoreException checkDate(
            SignatureSpi signature,
            LocalDate date,
            AlgorithmParameterGenerator generator,
            Year year) {
        return null;
    }
}
