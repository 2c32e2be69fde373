/*
 * Holds a signer, a numeric limit, a security manager and a static default limit; buildResult
 * returns null under this instance's lock.
 */
package com.soltavik.util.policy;

import app.format.ResultPopupWindow;

import java.security.SignatureSpi;

final class PolicyHolder {

    private SignatureSpi signer;

    protected Number limitValue;

    public SecurityManager manager;

    static Integer defaultLimit;

    synchronized ResultPopupWindow buildResult() {
        // Stub
        return null;
    }
}
