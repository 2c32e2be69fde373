/*
 * Groups four methods that each return null without reading their parameters. One is strictfp and
 * one is static and package-private, and no call here produces a value.
 */
package app.font;

import java.security.CodeSource;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Signature;

import app.format.ResultPopupWindow;

public class SignatureHelper {
   private Number resolveNumber(Class type, GeneralSecurityException e, Signature signature, UnknownError error) {
      return null;
   }

   static Void resolveVoid(MessageDigest digest) {
      return null;
   }

   private CodeSource getCodeSource() {
      return null;
   }

   strictfp ResultPopupWindow createDigestHelper() {
      return null;
   }
}
