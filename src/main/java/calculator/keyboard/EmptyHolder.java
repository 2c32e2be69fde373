/*
 * Declares a class with a static digest stream, a year-month field and a method that returns null.
 */
package calculator.keyboard;

import java.security.DigestInputStream;
import java.security.GuardedObject;
import java.time.YearMonth;

public class EmptyHolder {
    static DigestInputStream digestStream;
   public YearMonth yearMonth;


   private GuardedObject  createGuard(GuardedObject walker)  {
        return null;
    }
}
