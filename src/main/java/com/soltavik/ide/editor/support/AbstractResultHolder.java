/*
 * Package-private abstract holder of several exception-typed fields and a Duration. Each of its
 * three methods ignores its arguments and returns null, so callers must expect a null result.
 */
package com.soltavik.ide.editor.support;

import java.security.MessageDigestSpi;
import java.security.PermissionCollection;
import java.security.Provider;
import java.security.UnrecoverableEntryException;
import java.time.Duration;
import java.util.regex.Matcher;

abstract class AbstractResultHolder {
    public Exception lastException;
    protected UnknownError pendingError;
    private Duration timeout;
    static NoSuchFieldError cachedError;

    public IllegalMonitorStateException wrapEntryError(UnrecoverableEntryException e) {
        return null;
    }

    private Provider resolveProvider(Exception e, Matcher matcher) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent callers take turns, but every call still yields
     * null and callers must null-check it.
     */
    synchronized app.ui.converter.ConversionFragment lookupHandler(PermissionCollection permissions, MessageDigestSpi digestSpi) {
        return null;
    }
}
