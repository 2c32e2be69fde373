package com.soltavik.common.purchase;

import android.content.Context;

/**
 * The premium check. There is no billing in this build, so every user is not premium unless a
 * test sets it with setPremium.
 */
public class FeatureCheck {
    private static boolean premium = false;

    /** True if the user has bought the premium version. */
    public static boolean isPremium(Context context) {
        return premium;
    }

    /** Only for a test's own use: sets the answer of isPremium. */
    public static void setPremium(boolean value) {
        premium = value;
    }
}
