package com.tool.calculator.casio.programmable;

/**
 * An activity that hosts the converter home list and can be closed from it.
 */
public interface HostActivity {
    void finishHost();
}
