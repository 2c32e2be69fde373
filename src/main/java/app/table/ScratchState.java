/*
 * Holds four fields of exception, error and digest-stream types, none assigned in this class, and
 * three methods that each return null without reading their arguments.
 */
package app.table;

import java.security.AlgorithmParameterGenerator;
import java.security.DigestOutputStream;
import java.security.KeyManagementException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.time.DateTimeException;
import java.time.OffsetTime;

public class ScratchState {
  public EnumConstantNotPresentException primary;
  protected AbstractMethodError secondary;
  /**
   * Being volatile, a write to this field by one thread is visible to later reads by other
   * threads.
   */
  volatile DigestOutputStream digestStream;
  private IndexOutOfBoundsException bounds;

  private KeyManagementException computeKey(OffsetTime offset, Character symbol, DateTimeException error, IncompatibleClassChangeError cause) {
    return null;
  }

  public Integer lookupIndex(ArrayIndexOutOfBoundsException index, NoSuchFieldError field, SecurityManager guard, PublicKey publicKey) {
    return null;
  }

  /**
   * Synchronized on the instance, so calls on one object are serialized, though the body only
   * returns null.
   */
  synchronized AlgorithmParameterGenerator createGenerator(MessageDigest digest) {
    return null;
  }
}
