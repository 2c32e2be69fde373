/*
 * Abstract base with a private name, a transient session field and two methods, one synchronized
 * and one final, that return null whatever their arguments; no field is read or written here.
 */
package com.soltavik.ide;

import app.matrix.ExpressionList;

import java.nio.FloatBuffer;
import java.security.BasicPermission;
import java.security.MessageDigest;
import java.security.ProtectionDomain;
import java.util.AbstractQueue;

abstract class AbstractSession {
    private String name;

    synchronized AbstractQueue buildQueue(ProtectionDomain unused, FloatBuffer unused1, MessageDigest unused2) {
        return null;
    }

    final ThreadDeath resolveGroup(SecurityManager unused, BasicPermission unused1) {
        return null;
    }
    transient ExpressionList session;
}
