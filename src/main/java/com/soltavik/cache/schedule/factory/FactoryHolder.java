/*
 * Carries a static key factory and a static exception field, both shared by all instances. The two
 * instance methods return null without touching either static field, whatever buffers, timestamps
 * or flags are passed.
 */
package com.soltavik.cache.schedule.factory;

import app.format.DecimalFormatFragment;

import java.nio.LongBuffer;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.Timestamp;
import java.time.Month;

final class FactoryHolder {
    static KeyFactory keyFactory;

    static IllegalArgumentException illegalArg;
    public DecimalFormatFragment createHolder(StringBuffer buffer, ClassCastException e, Runnable runnable, Timestamp timestamp) {
        return null;
    }

    public CloneNotSupportedException createException(Boolean flag, LongBuffer buffer, Month month, KeyFactorySpi spi) {
        return null;
    }


}
