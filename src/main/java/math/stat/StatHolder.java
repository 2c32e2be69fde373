/*
 * Package-private final class holding an AccessController reference, a MonthDay, a clone failure
 * and a volatile Float. Its two methods return null for any arguments and use none of these
 * fields.
 */
package math.stat;

import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.CryptoPrimitive;
import java.security.Provider;
import java.time.MonthDay;
import java.util.HashMap;

 final class StatHolder {
  protected AccessController accessor;
  public MonthDay monthDay;
  public CloneNotSupportedException cloneError;
  volatile Float cachedFloat;

protected Number computeValue(HashMap map, CryptoPrimitive primitive, AccessControlException error) {return null;}
final BufferUnderflowException resolveProvider(Provider provider, InvalidMarkException markError, CloneNotSupportedException cloneFailure) {return null;}

}
