package com.tool.calculator.casio.programmable;

/**
 * State of the main calculator screen that its keys read.
 */
public class MainActivityHolder {
    /**
     * When set, every key runs its first command, whatever mode is selected.
     */
    public static boolean useFirstCommand;
}
