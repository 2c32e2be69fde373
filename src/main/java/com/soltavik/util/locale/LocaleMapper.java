/*
 * buildLocaleMap takes a locale, class and timestamp and returns a raw map, and mapError takes a
 * double and an index error and returns an error; both return null.
 */
package com.soltavik.util.locale;

import java.security.AlgorithmParameterGenerator;
import java.time.LocalDateTime;
import java.util.AbstractMap;
import java.util.Locale;

final class LocaleMapper {

    public AlgorithmParameterGenerator generator;

    /**
     * One error reference shared by all instances of the class.
     */
    static IncompatibleClassChangeError errorHolder;

    synchronized AbstractMap buildLocaleMap(Locale locale, Class clazz, LocalDateTime timestamp) {
        // Stub
        return null;
    }

    private UnknownError mapError(Double aDouble, StringIndexOutOfBoundsException stringIndexOutOfBoundsException) {
        // Stub
        return null;
    }
}
