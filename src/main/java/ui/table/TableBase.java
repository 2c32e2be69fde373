/*
 * Abstract base holding a picker-fragment controller, algorithm constraints and a shared matcher.
 * Its three methods return null whatever they are given.
 */
package ui.table;

import app.display2.DimensionPickerFragment;

import java.nio.IntBuffer;
import java.security.AlgorithmConstraints;
import java.security.AuthProvider;
import java.security.MessageDigestSpi;
import java.time.DateTimeException;
import java.time.YearMonth;
import java.util.Comparator;
import java.util.regex.Matcher;

abstract class TableBase {
    /**
     * Declared volatile, so a write from one thread is visible to reads in other threads.
     */
    volatile DimensionPickerFragment controller;

    final Comparator comparatorFor(MessageDigestSpi digestSpi) {
        return null;
    }

    static YearMonth parseYearMonth(Math math, AuthProvider provider, DateTimeException error) {
        return null;
    }

    public IllegalAccessException createAccessError(IntBuffer buffer){
        return null;
    }

    transient AlgorithmConstraints constraints;
    /**
     * Static, so one matcher is shared by every instance of every subclass.
     */
    static Matcher matcher;
}
