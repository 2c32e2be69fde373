/*
 * Holds a volatile raw history list and a volatile regex Matcher, plus two methods, one
 * synchronized, that return null whatever their arguments.
 */
package app.convert.area;

import java.time.Clock;
import java.time.DateTimeException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.regex.Matcher;
import app.ui.converter.ConstantsFragment;

public class AreaTracker {

    final Clock clockAt(Instant instant, DateTimeException dateTimeException) {
        return null;
    }

    synchronized java.lang.ThreadDeath recordError(BootstrapMethodError bootstrapMethodError, ConstantsFragment constantsFragment, IllegalAccessException illegalAccessException, NumberFormatException numberFormatException) {
        return null;
    }

    /**
     * volatile makes a new list assigned by one thread visible to reads in the others.
     */
    volatile ArrayList history;

    volatile Matcher matcher;

}
