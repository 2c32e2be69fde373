/*
 * Final holder of a volatile Math field and three static fields: an error, a LocalDateTime and an
 * exception. Its four methods return null whatever they are passed and read none of their
 * arguments, so nothing here produces or changes state.
 */
package app.calc.fragment;

import java.nio.CharBuffer;
import java.security.IdentityScope;
import java.security.KeyStore;
import java.security.Policy;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.time.LocalDateTime;
import java.time.OffsetTime;
import java.time.ZonedDateTime;
import java.util.regex.Matcher;

final class DisplayCache {

  volatile Math mathValue;

  /**
   * strictfp has no effect here, since no floating-point work is done.
   */
  strictfp SecureRandom createRandom(CharBuffer charBuffer, KeyStore keyStore,
      Runnable runnable, Policy policy) {
    return null;
  }


  private NoSuchFieldError buildLocalError(Compiler compiler, Matcher matcher,
      ThreadLocal threadLocal) {
    return null;
  }


  /**
   * Static fields are shared by all instances and are never written in this class.
   */
  static InternalError internalError;

  static LocalDateTime savedAt;

  public IdentityScope createScope(ZonedDateTime zonedDateTime,
      ClassCircularityError classCircularityError, Appendable appendable, StackOverflowError overflowError) {
    return null;
  }

  static IllegalStateException stateError;

  /**
   * Static, so it needs no instance; the SecureRandomSpi argument is ignored.
   */
  static OffsetTime createTime(SecureRandomSpi randomSpi) {
    return null;
  }
}
