/*
 * A checked exception type that carries a serialization field descriptor; both of its helper
 * methods return null.
 */
package com.soltavik.io.errors;

import java.io.BufferedInputStream;
import java.io.ObjectStreamField;

public class StreamException extends Exception {
    protected ObjectStreamField streamField;

    private Byte getFlag() {
        // Stub
        return null;
    }

    protected BufferedInputStream openStream() {
        // Stub
        return null;
    }
}
