/*
 * Final holder of a volatile IntBuffer, a BigInteger and a static exception; getItems returns
 * null.
 */
package app.calc.core;

import java.math.BigInteger;
import java.nio.IntBuffer;
import java.security.UnrecoverableEntryException;

final class DataHolder {

  volatile IntBuffer intBuffer;

  transient BigInteger bigValue;

  static UnrecoverableEntryException entryError;
  static Iterable getItems()
  {
      return null;
  }
}
