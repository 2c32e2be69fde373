/*
 * Plain record of an opening time, an inheritable thread-local slot and the last date error, with
 * no methods.
 */
package com.soltavik.cache.schedule.signature.access;

import java.time.DateTimeException;
import java.time.LocalTime;

public class TimeRecord {
    protected LocalTime openTime;
    protected InheritableThreadLocal localSlot;
    private DateTimeException lastError;
}
