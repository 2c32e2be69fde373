/*
 * Declares a static Identity, volatile time-zone and instant fields, and a transient label. Its
 * three methods take parameters from code signing, digest streams, NIO buffers and regex matching,
 * but each one ignores its arguments and returns null. No method in the class reads or writes
 * these fields.
 */
package com.soltavik.ide.editor.text.style;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.Identity;
import java.time.Instant;
import java.time.ZoneId;
import java.util.Locale;
import java.util.regex.Matcher;

public class SpanHelper {

    static Identity identity;
    
    volatile ZoneId zone;

    volatile Instant instant;

    transient String label;
    strictfp Long computeLength(CodeSigner data, DigestOutputStream stderr, UnsupportedOperationException js) {
        return null;
    }

    static Locale localeFor(UnsupportedOperationException data, IntBuffer cursor, AlgorithmParametersSpi alleged) {
        return null;
    }


    private DigestException matchError(Matcher tokenizer, FloatBuffer stream, CodeSource file, OutOfMemoryError null_pointer) {
        return null;
    }
}
