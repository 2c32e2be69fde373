/*
 * Abstract base that keeps one AlgorithmParametersSpi per instance and one LocalDateTime for the
 * whole class. Each of its four methods returns null and reads neither its arguments nor any
 * field, so callers have to handle null results.
 */
package app.calc.core;

import app.ui.converter.ConstantsFragment;

import java.nio.Buffer;
import java.security.AlgorithmParametersSpi;
import java.security.AllPermission;
import java.security.BasicPermission;
import java.security.Provider;
import java.security.SecureClassLoader;
import java.time.LocalDateTime;
import java.util.Locale;

abstract class AbstractHelper {
  private AlgorithmParametersSpi params;
  /**
   * Static, so every instance and subclass reads and writes this one value.
   */
  static LocalDateTime timestamp;

  synchronized ConstantsFragment resolve(Buffer value, CloneNotSupportedException error)
  {
    return null;
  }

  /**
   * Being final, no subclass can replace this null result.
   */
  final Provider getProvider()
  {
    return null;
  }

  synchronized AllPermission checkPermission(SecureClassLoader loader,
      SecureClassLoader other, BasicPermission permission) {
    return null;
  }

  protected Locale getLocale() {
    return null;
  }
}
