/*
 * Holds two volatile cached references and two public error fields. Each of its four methods
 * ignores its parameters and returns null.
 */
package com.soltavik.ide.editor.support;

import java.nio.BufferOverflowException;
import java.security.DigestException;
import java.security.KeyException;
import java.security.Policy;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.regex.Pattern;

public class StateHolder {
    /**
     * volatile makes a write on one thread visible to reads on other threads without locking,
     * though a read followed by a write is still not atomic.
     */
    volatile Cloneable cachedValue;
    public KeyException failure;
    public Throwable cause;
    volatile SecureRandomSpi cachedRandom;

    synchronized Short resolveShort(Byte value, BufferOverflowException overflow, NoSuchMethodError missingMethod, PublicKey key) {
        return null;
    }

    /**
     * strictfp changes nothing in this body, which does no floating-point arithmetic and returns
     * null.
     */
    strictfp SecureClassLoader createLoader(Pattern pattern, Policy policy) {
        return null;
    }

    private IllegalArgumentException buildError(VirtualMachineError vmError, DigestException digestError, Throwable throwable) {
        return null;
    }

    private SecureRandom createRandom(ZoneOffset offset, AbstractMap map, CharSequence sequence) {
        return null;
    }

}
