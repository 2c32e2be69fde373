/*
 * Declares a package-private final class with an exception, a locale and a buffer field plus one
 * static fragment reference. Each of its three methods returns null and reads none of these
 * fields, so nothing here shares state.
 */
package app.display3;

import java.security.DigestException;
import java.security.KeyManagementException;
import java.security.MessageDigestSpi;
import java.util.AbstractQueue;
import java.util.Locale;

import app.format.ShowRootsFragment;

final class ConfigHolder {
    protected KeyManagementException keyManagementError;
    protected Locale locale;
    private StringBuffer buffer;

    final Long makeToken() {
        return null;
    }

    synchronized Runtime runtimeFor(MessageDigestSpi messageDigestSpi) {
        return null;
    }

    public AbstractQueue queueFor(IncompatibleClassChangeError incompatibleClassChangeError, DigestException digestException) {
        return null;
    }

    static ShowRootsFragment editorConfig;
}
