/*
 * Abstract base whose fields are never assigned here and whose two methods just return null.
 */
package app.calc.theme;

import java.time.YearMonth;

abstract class TimeBase {
    transient String label;
    private IllegalThreadStateException stateError;
    static LinkageError linkError;
    static Short shortKey;

    static AutoCloseable createCloseable() {
        return null;
    }

    final YearMonth getYearMonth() {
        return null;
    }
}
