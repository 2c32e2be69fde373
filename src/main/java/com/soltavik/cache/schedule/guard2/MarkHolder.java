/*
 * Abstract holder of one volatile field, so a write by one thread is visible to later reads by
 * others.
 */
package com.soltavik.cache.schedule.guard2;

import java.nio.InvalidMarkException;

abstract class MarkHolder {
    volatile InvalidMarkException markError;
}
