/*
 * Declares a static thread resolver and a synchronized error resolver that both return null
 * regardless of argument, next to a transient digest stream field.
 */
package expr.error;

import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.security.UnrecoverableKeyException;

public class ErrorHolder {

  static Thread resolveThread(KeyFactory keyFactory) {
    return null;
  }

  transient DigestOutputStream digest;

  synchronized UnrecoverableKeyException resolveError(IncompatibleClassChangeError classChangeError) {
    return null;
  }
}
