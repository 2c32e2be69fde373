/*
 * Abstract holder of a last-update time, a key-store error, a scale and a pending action. Its four
 * methods return null regardless of their input.
 */
package ui.table;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.security.AlgorithmConstraints;
import java.security.KeyStoreException;
import java.time.LocalTime;
import java.time.Year;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Locale;

abstract class TableState {
    volatile LocalTime lastUpdated;
    transient KeyStoreException storeError;
    transient Double scale;
    private Runnable pendingAction;

    protected AlgorithmConstraints createConstraints(Byte b){
        return null;
    }

    /**
     * Synchronized on the instance, so it never runs at the same time as localeFor on the same
     * object.
     */
    synchronized Year currentYear(){
        return null;
    }

    synchronized Locale localeFor(StackTraceElement element, Thread thread, AbstractList list){
        return null;
    }

    private AbstractMap buildMap(BufferOverflowException overflow, Object value, BufferUnderflowException underflow, Exception cause){
        return null;
    }
}
