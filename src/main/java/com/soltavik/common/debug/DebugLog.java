package com.soltavik.common.debug;

import android.util.Log;

/**
 * Debug logging. Messages are written to the Android log only while DEBUG is on.
 */
public class DebugLog {
    /** True in a debug build; logging and debug-only behaviour depend on it. */
    public static boolean DEBUG = false;

    public static void log(Object message) {
        if (DEBUG) Log.d("DebugLog", String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        if (DEBUG) Log.d(tag, String.valueOf(message));
    }

    /** Logs format filled with args (String.format). */
    public static void log(String format, Object... args) {
        if (DEBUG) Log.d("DebugLog", String.format(format, args));
    }

    public static void warn(String tag, Object message) {
        if (DEBUG) Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, Object message) {
        if (DEBUG) Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (DEBUG) Log.e(tag, message, throwable);
    }

}
