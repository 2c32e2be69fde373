/*
 * Holds an all-permission object and two public fields. Its underflow factory locks the instance
 * while it runs and returns null for any list and key exception.
 */
package com.soltavik.cache.schedule.provider;

import app.format.VectorDimensionDialog;

import java.nio.BufferUnderflowException;
import java.security.AllPermission;
import java.security.KeyException;
import java.security.UnrecoverableKeyException;
import java.util.AbstractList;

public class PermissionHolder {
    private AllPermission allPermission;
    synchronized BufferUnderflowException createUnderflow(AbstractList list, KeyException e) {
        return null;
    }

    public VectorDimensionDialog keyGen;
    public UnrecoverableKeyException unrecoverable;

}
