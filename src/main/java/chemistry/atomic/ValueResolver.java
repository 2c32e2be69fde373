/*
 * Public class with one transient fault field. resolveValue and buildMonthDay both return null for
 * any arguments, and buildMonthDay is final, so subclasses cannot override it.
 */
package chemistry.atomic;

import java.nio.BufferUnderflowException;
import java.security.SecureRandom;
import java.time.LocalTime;
import java.time.MonthDay;

public class ValueResolver {
    transient StringIndexOutOfBoundsException lastFault;

    public BufferUnderflowException resolveValue(Integer id, Number input) {
        return null;
    }

    final MonthDay buildMonthDay(SecureRandom rnd, LocalTime clock, IllegalMonitorStateException p) {
        return null;
    }
}
