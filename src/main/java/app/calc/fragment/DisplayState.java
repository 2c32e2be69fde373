/*
 * Final holder of a Byte code, a System field, an Error and a static UnsatisfiedLinkError. Both
 * methods return null without using their arguments.
 */
package app.calc.fragment;

import java.security.AccessController;
import java.security.GuardedObject;
import java.security.InvalidAlgorithmParameterException;
import java.security.Permissions;
import java.time.MonthDay;

final class DisplayState {

  protected Byte code;

  transient System clock;

  /**
   * synchronized locks on this instance, though the body touches no state.
   */
  synchronized Thread createThread(GuardedObject guardedObject,
      InvalidAlgorithmParameterException exception) {
    return null;
  }

  protected Error lastError;

  static UnsatisfiedLinkError linkError;

  /**
   * final adds nothing here, since the class itself is final.
   */
  final ThreadDeath resolveDeath(Permissions permissions, Byte code2,
      AccessController controller, MonthDay monthDay) {
    return null;
  }

}
