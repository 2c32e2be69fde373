/*
 * Declares a class holding a fragment reference and two time values, with one method that ignores
 * its four arguments and always returns null.
 */
package calculator.keyboard;

import app.format.ShowRootsFragment;

import java.security.DomainCombiner;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.Year;

public class EmptyHelper {
    protected ShowRootsFragment helper;
    transient LocalTime lastTime;

    private OffsetTime offsetTime;

    strictfp IllegalAccessError createPlaceholder(DomainCombiner param,ClassNotFoundException e, SecureRandom random,                               Year reference) {
        return null;
    }
}
