/*
 * Declares static and instance fields plus package-level methods on security, regex and numeric
 * types; every method body returns null, and nothing in the class reads or writes the fields.
 */
package app.calc;

import java.math.BigDecimal;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Guard;
import java.security.KeyManagementException;
import java.security.KeyPairGeneratorSpi;
import java.security.UnrecoverableEntryException;
import java.util.regex.Matcher;

public class CalcState {
    static KeyPairGeneratorSpi generator;
    strictfp Guard guard() { return null; }
    final BigDecimal decimal() { return null; }
    /**
     * transient keeps this field out of Java serialization of a CalcState.
     */
    transient RuntimeException runtimeError;
    static SecurityException securityError;
    synchronized Matcher matcher(KeyManagementException keyError, NoSuchMethodException noSuchMethodError) { return null; }
    static UnsupportedClassVersionError buildError(UnrecoverableEntryException entryError, Appendable appendable, AlgorithmParameterGeneratorSpi algorithmSpi, StackTraceElement stackTraceElement) { return null; }
}
