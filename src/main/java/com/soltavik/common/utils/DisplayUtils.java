package com.soltavik.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen density conversions.
 */
public class DisplayUtils {
    /** Pixels per density-independent pixel of this screen. */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /** dp to pixels, rounded. */
    public static int dpToPx(Context context, int dp) {
        float d = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * d);
    }
}
