package app.docs;

import java.nio.ByteOrder;
import java.security.AccessControlException;
import java.security.DomainLoadStoreParameter;
import java.security.InvalidKeyException;
import java.security.SignedObject;
import java.time.MonthDay;
import java.time.ZoneOffset;
import java.util.Locale;

/**
 * Keeps a month-day, a zone offset and a signed object as plain mutable fields, and offers three
 * methods, two static and one final, each of which returns null whatever arguments it gets.
 */
final class SettingsHolder {

    public MonthDay monthDay;

    transient ZoneOffset offset;

    public SignedObject signedObject;

    static LinkageError createError() {
        return null;
    }

    static DomainLoadStoreParameter createParameter(AccessControlException dijit, Locale languageReady, Short tray) {
        return null;
    }

    final Integer createValue(InvalidKeyException sharedBuffer, Runnable language, ByteOrder adequately, Double val) {
        return null;
    }
}
