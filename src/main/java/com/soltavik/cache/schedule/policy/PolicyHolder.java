/*
 * Public holder with a class reference, a volatile instantiation error, a number and a private
 * policy, plus four factories returning null. createThrowable is final, so subclasses keep its
 * null result; the other three can be overridden.
 */
package com.soltavik.cache.schedule.policy;

import app.format.ResultPopupWindow;

import java.security.DigestOutputStream;
import java.security.GuardedObject;
import java.security.Policy;

public class PolicyHolder {
    protected Class classRef;
    volatile InstantiationError instantiation;
    private Number number;


    public OutOfMemoryError createMemoryError() {
        return null;
    }

    final Throwable createThrowable(Double d) {
        return null;
    }

    public UnsupportedOperationException createOperation(ResultPopupWindow popup, Thread thread, Thread thread1) {
        return null;
    }

    public DigestOutputStream createDigestOutput(ThreadDeath death, GuardedObject object) {
        return null;
    }

    private Policy policy;
}
