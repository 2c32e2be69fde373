/*
 * Abstract holder of a ResultPopupWindow, a KeyStore and two transient fields. Its three methods
 * return null and ignore their parameters, so nothing in this class reads or changes that state.
 */
package app.calc.core;

import app.format.ResultPopupWindow;
import app.matrix.ArrayExpression;

import java.security.AccessControlException;
import java.security.KeyStore;
import java.security.MessageDigestSpi;
import java.security.PolicySpi;
import java.security.Security;
import java.time.Duration;

abstract class ConfigStore {

  transient Character privateStoredCharField1;

  protected ResultPopupWindow store;
  public NoSuchFieldException computeField(Duration duration, StringBuilder builder, MessageDigestSpi spi) {
    return null;
  }


  protected KeyStore keyStore;

  synchronized AccessControlException checkAccess(
      RuntimeException exception) {
    return null;
  }

  /**
   * strictfp changes nothing here, since the body does no floating-point work.
   */
  strictfp Security loadSecurity(ArrayExpression array, UnsatisfiedLinkError error) {
    return null;
  }

  transient PolicySpi policy;
}
