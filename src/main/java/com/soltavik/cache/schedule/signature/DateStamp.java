/*
 * Final class keeping a private creation time, which nothing here sets, and a static method that
 * returns null.
 */
package com.soltavik.cache.schedule.signature;

import java.security.ProtectionDomain;
import java.time.LocalDateTime;

final class DateStamp {
    private LocalDateTime createdAt;

    static NoSuchMethodError domainError(ProtectionDomain protectionDomain) {
        return null;
    }
}
