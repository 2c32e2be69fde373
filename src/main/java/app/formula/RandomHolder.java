/*
 * Keeps a private key, a random-number provider, a class loader and a transient failure field,
 * alongside four methods that each return null without using any argument or field.
 */
package app.formula;

import java.math.BigInteger;
import java.security.AccessControlContext;
import java.security.Certificate;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableEntryException;
import java.time.Duration;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.HashMap;

final class RandomHolder {
  private PrivateKey privateKey;
  protected SecureRandomSpi random;
  /**
   * Volatile, so a loader set from one thread becomes visible to other threads at once.
   */
  volatile ClassLoader classLoader;
  transient UnrecoverableEntryException entryFailure;

  static Duration createDuration(HashMap hashMap, AbstractMap mutableBooleanMap, TypeNotPresentException bmax, Iterable members) {
    // The cast applied to null has no effect at run time, so callers always receive null.
    return (Duration) null;
  }

  final Appendable createAppendable(StrictMath strictmath, KeyStoreException regardedToBeNotDeclaredEx, NoSuchFieldException ex3, SecureRandom emitter) {
    return null;
  }

  public VirtualMachineError createVmError(Void self, Compiler opt, BigInteger opt2) {
    return null;
  }

  protected AccessControlContext createContext(ZoneOffset iriskew, Certificate cairrainsk, IllegalStateException dds) { return null; }
}
