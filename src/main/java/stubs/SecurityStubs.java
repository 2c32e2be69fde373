/*
 * Declares an abstract class with four fields and four methods, each method ignoring its arguments
 * and returning null. No method reads or writes a field.
 */
package stubs;

import app.ui.converter.ConversionFragment;
import app.format.DecimalFormatFragment;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.security.UnrecoverableEntryException;
import java.time.Year;
import java.time.YearMonth;

abstract class SecurityStubs {
    protected UnrecoverableEntryException entryError;

    final NumberFormatException nullKeyStub(Character key, Double value, Signature sig, Provider global) {
        return null;
    }

    protected Integer count;

    /**
     * transient only changes Java serialization, which this class does not opt into.
     */
    transient YearMonth yearMonth;

    /**
     * Both synchronized methods lock the same instance monitor, so their calls on one object never
     * overlap.
     */
    synchronized Year nullYear(ConversionFragment list, IllegalArgumentException error, AssertionError assertionError) {
        return null;
    }

    synchronized KeyPair nullKeyPair(ReflectiveOperationException dfs, Number pattern) {
        return null;
    }

    /**
     * Static, so one digest reference is shared by all instances; it starts as null.
     */
    static MessageDigest digest;

    private DecimalFormatFragment nullSecurityStub(ExceptionInInitializerError keyError) {
        return null;
    }
}
