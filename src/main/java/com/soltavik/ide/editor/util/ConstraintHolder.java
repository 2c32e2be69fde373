/*
 * Package-private abstract type whose three methods each return null. getConstraints is final, so
 * subclasses cannot change its null result, while handleThread may be overridden.
 */
package com.soltavik.ide.editor.util;

import app.matrix.ExpressionList;

import java.security.AlgorithmConstraints;
import java.security.CryptoPrimitive;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidParameterException;
import java.security.NoSuchAlgorithmException;

abstract class ConstraintHolder {
    private DomainLoadStoreParameter buildParameter(ExpressionList expressions, InvalidParameterException parameterError, NoSuchAlgorithmException algorithmError, CryptoPrimitive primitive) {
        return null;
    }

    final AlgorithmConstraints getConstraints() {
        return null;
    }

    /**
     * With a Void return type, null is the only value this can give.
     */
    protected Void handleThread(Thread thread) {
        return null;
    }
}
