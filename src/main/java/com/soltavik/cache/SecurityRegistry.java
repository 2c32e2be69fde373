/*
 * Keeps a static policy shared by all instances, plus a per-instance map and class loader, beside
 * four methods that each return null. No method reads or writes these fields, so their values
 * never change any result.
 */
package com.soltavik.cache;

import app.ui.FunctionListDialog;
import app.format.DecimalFormatFragment;

import java.nio.MappedByteBuffer;
import java.security.Key;
import java.security.Policy;
import java.security.PrivateKey;
import java.security.SignedObject;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.HashMap;

final class SecurityRegistry {
    static Policy policy;
    private HashMap cache;
    private ClassLoader loader;

    final DecimalFormatFragment createRegistration(NoSuchMethodException e, Runnable runnable, Void v, IncompatibleClassChangeError e1) {
        return null;
    }

    protected Key key() {
        return null;
    }

    public PrivateKey signObject(ZonedDateTime time, SignedObject object, InterruptedException e) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls run one at a time even though the body
     * only returns null.
     */
    synchronized Collections collect(MappedByteBuffer buffer, FunctionListDialog dialog, AbstractMethodError e, StringBuilder builder) {
        return null;
    }

}
