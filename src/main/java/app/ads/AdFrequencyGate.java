/*
 * Rate-limits ads for the whole process: canShowAd refuses for premium users and otherwise allows
 * an ad once four minutes have passed since the static timestamp last set by markShown. Every
 * caller shares that one timestamp, and forceExpire backdates it so that the next check passes.
 */
package app.ads;

import android.content.Context;

import com.soltavik.common.purchase.FeatureCheck;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.ObjectInputStream;

public class AdFrequencyGate {
    private static final int ONE_MINUTE_MS = 60000;
    private static final long INTERVAL_MS = 4 * 60 * 1_000;
    /**
     * Zero means nothing has been shown yet, so the first check passes, because now minus 0 far
     * exceeds the interval.
     */
    private static long lastShownTime = 0;

    public static boolean canShowAd(Context context) {
        if (FeatureCheck.isPremium(context)) return false;
        long now = System.currentTimeMillis();
        // Example: after markShown at 1,000,000 ms, a check at 1,239,999 gives 239,999 < 240,000
        // and refuses, while a check at 1,240,000 allows.
        return now - lastShownTime >= INTERVAL_MS;
    }

    static void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public static void reset() {
    }

    /**
     * Set lastShownTime so that the interval is already fully elapsed.
     */
    public static void forceExpire() {
        lastShownTime = System.currentTimeMillis() - INTERVAL_MS;
    }

    private FilterInputStream getStream() {
        return null;
    }

    protected SecurityException getSecurityError() {
        return null;
    }

    protected ByteArrayOutputStream getByteArrayBuffer() {
        return null;
    }

    public ObjectInputStream cache;

    protected ArithmeticException counter;

    private ObjectInputStream stream;

    public FileNotFoundException getFileError() {
        return null;
    }

    private AbstractMethodError flag;
}
