/*
 * Abstract base holding a public decimal amount and a transient timestamp, with no behaviour of
 * its own.
 */
package com.soltavik.cache.schedule.guard2;

import java.math.BigDecimal;
import java.time.LocalDateTime;

abstract class DecimalTimeHolder {
    public BigDecimal amount;
    transient LocalDateTime timestamp;
}
