package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.widget.Toast;

/**
 * Small user interface helpers: toasts, dialogs and theme colours.
 */
public class UiUtils {

    public static void showToast(Context context, String message, int duration) {
        if (context == null) return;
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        if (context == null) return;
        Toast.makeText(context, resId, duration).show();
    }

    /** Shows the dialog unless the activity is gone or finishing. */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity == null || activity.isFinishing() || dialog == null) return;
        dialog.show();
    }

    /** The colour of a theme attribute, e.g. android.R.attr.textColorPrimary. */
    public static int getAttrColor(Context context, int attr) {
        ColorStateList list = getThemeColorStateList(context, attr);
        return list != null ? list.getDefaultColor() : 0;
    }

    /** The colour list of a theme attribute, or null if the theme has none. */
    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }
}
