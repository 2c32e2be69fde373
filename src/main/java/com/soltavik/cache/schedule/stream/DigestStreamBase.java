/*
 * Abstract base with a static int buffer shared by all instances, a volatile digest input stream,
 * and a code-signer factory that returns null.
 */
package com.soltavik.cache.schedule.stream;

import java.nio.IntBuffer;
import java.security.CodeSigner;
import java.security.DigestInputStream;
import java.time.Period;

abstract class DigestStreamBase {
    public StrictMath strictMath;
    static IntBuffer intBuffer;
    volatile DigestInputStream digestInput;

    protected CodeSigner createCodeSigner(Period period, Cloneable cloneable) {
        return null;
    }


}
