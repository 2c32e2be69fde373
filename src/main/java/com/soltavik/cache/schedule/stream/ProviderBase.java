/*
 * Abstract base with a thread-local field, a static security exception and a day-of-week factory
 * that returns null.
 */
package com.soltavik.cache.schedule.stream;

import java.security.AuthProvider;
import java.time.DayOfWeek;

abstract class ProviderBase {
    public ThreadLocal threadLocal;
    private AuthProvider authProvider;
    protected DayOfWeek createDayOfWeek() {
        return null;
    }

    static SecurityException securityException;
    private Long longValue;
}
