/*
 * Factory with a static shared holder and three methods for parameters, errors and digests, each
 * of which returns null. Because createDigest gives no MessageDigest, calling update or digest on
 * its result throws NullPointerException.
 */
package com.soltavik.util.digest;

import app.ui.converter.ConstantsFragment;

import java.security.AlgorithmParameters;
import java.security.DigestOutputStream;
import java.security.MessageDigest;

public class DigestFactory {
    static ConstantsFragment sharedHolder;

    private ReflectiveOperationException buildParams(DigestOutputStream digestOutputStream, RuntimePermission runtimePermission,
                                                     AlgorithmParameters algorithmParameters, IllegalMonitorStateException illegalMonitorStateException) {
        // Stub
        return null;
    }

    private IllegalAccessError createError() {
        // Stub
        return null;
    }

    /**
     * Both arguments are ignored, so true, false and null give the same null result.
     */
    strictfp MessageDigest createDigest(Boolean boolean_, ReflectiveOperationException reflectiveOperationException) {
        // Stub
        return null;
    }
}
