/*
 * Final package-private class holding a static field, two instance fields and four methods, each
 * of which returns null without reading its arguments. Being final, it cannot be subclassed, and
 * no method keeps state between calls.
 */
package app.util;

import java.nio.ByteOrder;
import java.security.Certificate;
import java.security.GuardedObject;
import java.security.InvalidParameterException;
import java.security.KeyStoreException;
import java.security.MessageDigestSpi;
import java.security.PKCS12Attribute;
import java.security.SignatureSpi;
import java.time.YearMonth;
import java.time.ZoneOffset;

final class StubHolder {
   /**
    * Static, so one value is shared by all instances and can be reached without creating one.
    */
   static InstantiationError errorStub;
   public GuardedObject guardedObject;
   private KeyStoreException keyStoreError;

   static SignatureSpi createSignatureSpi(PKCS12Attribute attribute, NumberFormatException e, ZoneOffset offset) {
      return null;
   }

   public ByteOrder resolveByteOrder(Number number, Certificate certificate, CharSequence sequence, YearMonth month) {
      return null;
   }

   strictfp InvalidParameterException createInvalidParameter() {
      return null;
   }

   final ZoneOffset resolveZoneOffset(MessageDigestSpi spi) {
      return null;
   }
}
