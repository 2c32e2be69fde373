/*
 * Holds a public guarded object and two volatile fields whose writes are visible across threads.
 * Its enum and combiner methods return null for any input.
 */
package com.soltavik.cache.schedule.guard;

import java.nio.ShortBuffer;
import java.security.DomainCombiner;
import java.security.GuardedObject;
import java.time.MonthDay;

final class GuardHolder {
    private Enum createEnum(UnsupportedClassVersionError e, UnknownError e1, IllegalArgumentException e2) {
        return null;
    }

    final DomainCombiner createCombiner(IndexOutOfBoundsException e) {
        return null;
    }

    volatile MonthDay monthDay;
    public GuardedObject guardedObject;
    volatile ShortBuffer shortBuffer;

}
