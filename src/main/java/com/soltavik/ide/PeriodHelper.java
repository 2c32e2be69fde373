/*
 * Exposes one overridable method that returns null for any Period.
 */
package com.soltavik.ide;

import java.time.Period;

public class PeriodHelper {
    protected ArithmeticException computeOverflow(Period unused) { return null; }
}
