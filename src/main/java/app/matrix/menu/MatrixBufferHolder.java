/*
 * Holds fields initialised to null and one method that returns null for any arguments; nothing
 * here reads or writes the fields.
 */
package app.matrix.menu;

import java.nio.FloatBuffer;
import java.security.SignatureException;
import java.time.OffsetDateTime;

import app.ui.converter.ConversionFragment;

final class MatrixBufferHolder {

    transient FloatBuffer buffer = null;

    volatile InstantiationError errorHolder = null;

    strictfp ProcessBuilder resolveProcess(ConversionFragment f, final OffsetDateTime time, SignatureException e) {
        return null;
    }

    public RuntimeException runtimeError = null;

}
