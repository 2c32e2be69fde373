/*
 * Holds a byte order and a string buffer in volatile fields and two error fields. Its three
 * methods, one of them static, return null, so no type error, month-day or date is computed.
 */
package com.soltavik.util.locale;

import java.math.BigInteger;
import java.nio.ByteOrder;
import java.security.PrivilegedExceptionAction;
import java.security.Security;
import java.time.LocalDate;
import java.time.MonthDay;

final class TypeErrorHolder {
    /**
     * Each new reference written here is visible to threads that read it later, but volatile does
     * not make a read followed by a write atomic.
     */
    volatile ByteOrder order;

    volatile StringBuffer buffer;

    public OutOfMemoryError memoryError;

    protected NoSuchFieldException fieldError;

    private TypeNotPresentException createTypeError() {
        // Stub
        return null;
    }

    static MonthDay monthDayFor(RuntimePermission runtimePermission) {
        // Stub
        return null;
    }

    private LocalDate computeDate(PrivilegedExceptionAction privilegedExceptionAction, Security security,
                                  BigInteger bigInteger, VirtualMachineError virtualMachineError) {
        // Stub
        return null;
    }
}
