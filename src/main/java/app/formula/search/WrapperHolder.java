/*
 * Holds a public conversion fragment reference and declares two helpers that each return null.
 */
package app.formula.search;

import app.ui.converter.ConversionFragment;

import java.nio.DoubleBuffer;
import java.time.Period;

public class WrapperHolder {
    public ConversionFragment inner;

    final DoubleBuffer stubDoubleBuffer(Process context) {
        return null;
    }

    protected Boolean stubBoolean(ThreadDeath state, Byte status, Period timestamp) {
        return null;
    }
}
