/*
 * Single private parse method that returns null and can be called only within this class.
 */
package com.soltavik.cache.schedule.provider;

import java.time.DateTimeException;

final class ParseHelper {

    private NumberFormatException parseNumber(DateTimeException e, Byte value, IllegalAccessError e1) {
        return null;
    }

}
