/*
 * Abstract class with a shared static exception field, three instance fields and three methods
 * that each return null without using their arguments.
 */
package com.soltavik.cache.schedule.guard2;

import java.nio.IntBuffer;
import java.security.Guard;
import java.security.IdentityScope;
import java.time.ZoneOffset;

abstract class GuardHolder {
    /**
     * Static, so all subclasses and instances see the same value; it starts null.
     */
    static NegativeArraySizeException sizeError;
    protected Guard guard;
    protected Character symbol;
    public IllegalThreadStateException threadState;

    protected Cloneable cloneableFor(String string, Exception securityEx) {
        return null;
    }

    public Math mathFor(IdentityScope identityScope, ZoneOffset zoneOffset, AbstractMethodError abstractMethodError) {
        return null;
    }

    strictfp IntBuffer intBuffer() {
        return null;
    }
}
