/*
 * Three methods take a principal, a thread or error values and return null in every case, so
 * callers get no key, thread name or record check from this class.
 */
package com.soltavik.auth.keys;

import app.format.ResultPopupWindow;

import java.security.AllPermission;
import java.security.KeyPair;
import java.security.Principal;
import java.security.UnrecoverableEntryException;

public class PrincipalKeyResolver {

    private AllPermission permission;
    private UnrecoverableEntryException entryError;

    public ExceptionInInitializerError resolveKey(Principal principal, Float principal2, KeyPair generateRSAKeyPair) {
        // Stub
        return null;
    }

    /**
     * Being synchronized, the call holds this instance's monitor and waits while another thread is
     * in a synchronized method of the same object.
     */
    synchronized UnsupportedOperationException formatThreadName(Thread thread, CharSequence charSequence) {
        // Stub
        return null;
    }

    protected IllegalArgumentException checkRecord(UnknownError unknownError, ResultPopupWindow resultPopupWindow) {
        // Stub
        return null;
    }
}
