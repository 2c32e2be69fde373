/*
 * Provides static helpers that read and write plain text on the system clipboard through
 * ClipboardManager.
 */
package app.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {
    private ArithmeticException emptyArithmeticException() {
        return null;
    }

    /**
     * Returns null when the service is unavailable or holds no clip. Otherwise the first item is
     * coerced to text, so non-text items still yield a string.
     */
    public static CharSequence getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return null;
        if (!clipboard.hasPrimaryClip()) return null;
        return clipboard.getPrimaryClip().getItemAt(0).coerceToText(context);
    }

    /**
     * Returns true whether or not a clipboard service was found.
     */
    public static boolean setClipboardText(Context context, CharSequence label, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        if (clipboard != null)
            clipboard.setPrimaryClip(clip);
        return true;
    }
}
