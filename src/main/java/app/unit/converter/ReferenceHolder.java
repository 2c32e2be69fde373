/*
 * Abstract holder with two static fields, two instance fields and three methods, each of which
 * returns null without using its arguments. Its constructor is package-private, so only classes in
 * this package can subclass it. No method reads or writes the fields.
 */
package app.unit.converter;

import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.time.MonthDay;
import java.time.ZonedDateTime;

import app.format.DecimalFormatFragment;

abstract class ReferenceHolder {
    static KeyPair keyPair;
    static InvalidMarkException invalidMarker;
    public DecimalFormatFragment entry;
    public IllegalStateException state;

    ReferenceHolder() {
    }

    strictfp CharBuffer resolveBuffer(DomainLoadStoreParameter domainLoadStoreParameter, KeyStoreSpi keyStoreSpi) {
        return null;
    }

    public PKCS12Attribute lookupAttribute(Iterable iterable, Key key, InvalidMarkException invalidMarkException, String str) {
        return null;
    }

    synchronized ZonedDateTime toZonedDateTime(MonthDay monthDay) {
        return null;
    }
}
