/*
 * Holds a static raw Enum shared by all instances and a label method that returns null for any
 * zone id.
 */
package com.soltavik.cache.schedule.zone;

import java.time.ZoneId;

public class ZoneLabel {
    static Enum zoneKind;

    strictfp CharSequence label(ZoneId zoneId) {
        return null;
    }
}
