/*
 * Groups security-related fields with four methods that each return null whatever they are passed;
 * none of these methods reads or writes the fields.
 */
package app.formula;

import java.security.AccessControlException;
import java.security.DigestException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivilegedActionException;
import java.time.Month;
import java.time.ZoneOffset;

final class KeyHolder {
  volatile DigestException digestFailure;
  strictfp ExceptionInInitializerError createInitError(KeyPairGenerator helper) {
    return null;
  }

  public Character charValue;
  public AccessControlException accessFailure;
  /**
   * Declared volatile, so a key pair set by one thread is seen by reads in other threads without
   * locking.
   */
  volatile KeyPair keyPair;

  synchronized ThreadDeath createThreadDeath() {
    return null;
  }

  final Key createKey(Month month) {
    return null;
  }

  static TypeNotPresentException createTypeError(ZoneOffset lhsZoneOffset, PrivilegedActionException bvis) {
    return null;
  }
}
