/*
 * Final, package-private holder for a conversion fragment, key store, permission and time fields,
 * with two methods that return null.
 */
package camera.view;

import app.ui.converter.ConversionFragment;

import java.security.BasicPermission;
import java.security.DigestException;
import java.security.KeyStore;
import java.security.PKCS12Attribute;
import java.time.OffsetTime;

final class KeyHolder {


    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    volatile ConversionFragment descriptor;

    final PKCS12Attribute attribute(DigestException exception) {
        return null;
    }

    private BasicPermission permission;

    protected OffsetTime offsetTime;

    public Number number() {
        return null;
    }

    protected KeyStore keyStore;
}
